package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deletion callback. It removes the given adapter positions on the UI thread, using variant 1 of
 * RemovePositionsRunnable3.
 */
public final class SelectionDeletedCallback extends Lambda implements Function0 {
    public final TracksAdapter2 owner;
    public final ArrayList<Integer> positions;

    public SelectionDeletedCallback(TracksAdapter2 adapter, ArrayList<Integer> positions) {
        super(0);
        this.owner = adapter;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        TracksAdapter2 adapter = this.owner;
        adapter.activity.runOnUiThread(new RemovePositionsRunnable3(this.positions, adapter, 1));
        return Unit.INSTANCE;
    }
}
