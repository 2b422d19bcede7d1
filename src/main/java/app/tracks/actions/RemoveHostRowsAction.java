/*
 * Function0 that posts a mode 0 RemoveHostPositionsRunnable for its host and positions.
 */
package app.tracks.actions;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the given positions to a RemoveHostPositionsRunnable on the host activity's UI thread.
 */
public final class RemoveHostRowsAction extends Lambda implements Function0 {
    public final ArrayList<Integer> positions;

    public final QueueAdapterHost owner;

    public RemoveHostRowsAction(QueueAdapterHost adapter, ArrayList<Integer> positions) {
        super(0);
        owner = adapter;
        this.positions = positions;
    }

    @Override
    public final Object invoke() {
        // With mode 0, positions past the end of items are skipped and finishActMode runs after
        // the removals. The positions list is shared, so the runnable's sort reorders it here too.
        QueueAdapterHost adapter = owner;
        (adapter.activity).runOnUiThread(new RemoveHostPositionsRunnable(positions, adapter, 0));
        return Unit.INSTANCE;
    }
}
