package app.tracks.actions;

import java.util.ArrayList;

/**
 * Hands the given ids to a RemovePositionsRunnable on the host activity's UI thread.
 */
public final class ShowIdsOnUiAction extends x9.j_2 implements w9.a_2 {
    public final ArrayList<Integer> ids;

    public final QueueAdapterHost owner;

    public ShowIdsOnUiAction(QueueAdapterHost queueadapterhost, ArrayList<Integer> arraylist) {
        super(0);
        owner = queueadapterhost;
        ids = arraylist;
    }

    @Override
    public final Object b() {
        QueueAdapterHost queueadapterhost = owner;
        (queueadapterhost.activity).runOnUiThread(new RemovePositionsRunnable(ids, queueadapterhost, 0));
        return n9.k_2.a;
    }
}
