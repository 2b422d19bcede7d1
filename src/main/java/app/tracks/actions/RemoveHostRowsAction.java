package app.tracks.actions;

import java.util.ArrayList;

/**
 * Hands the given positions to a RemovePositionsRunnable on the host activity's UI thread.
 */
public final class RemoveHostRowsAction extends x9.j_2 implements w9.a_2 {
    public final ArrayList<Integer> positions;

    public final QueueAdapterHost owner;

    public RemoveHostRowsAction(QueueAdapterHost adapter, ArrayList<Integer> positions) {
        super(0);
        owner = adapter;
        this.positions = positions;
    }

    @Override
    public final Object b() {
        QueueAdapterHost adapter = owner;
        (adapter.activity).runOnUiThread(new RemovePositionsRunnable(positions, adapter, 0));
        return n9.k_2.a;
    }
}
