/*
 * Function0 holding a SelectionTracksAdapter and a list of positions. Invoking it only schedules
 * work on the activity's UI thread and returns at once.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deletion callback. It removes the given adapter positions on the UI thread, using variant 1 of
 * RemoveSelectionRowsRunnable.
 */
public final class SelectionDeletedCallback extends Lambda implements Function0 {
    public final SelectionTracksAdapter owner;
    public final ArrayList<Integer> positions;

    public SelectionDeletedCallback(SelectionTracksAdapter adapter, ArrayList<Integer> positions) {
        super(0);
        this.owner = adapter;
        // Both are stored by reference, and the positions list goes to RemoveSelectionRowsRunnable
        // unchanged.
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        SelectionTracksAdapter adapter = this.owner;
        adapter.activity.runOnUiThread(new RemoveSelectionRowsRunnable(this.positions, adapter, 1));
        return Unit.INSTANCE;
    }
}
