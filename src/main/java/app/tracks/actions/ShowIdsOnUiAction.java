package app.tracks.actions;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the given ids to a RemovePositionsRunnable on the host activity's UI thread.
 */
public final class ShowIdsOnUiAction extends Lambda implements Function0 {
    public final ArrayList<Integer> ids;

    public final QueueAdapterHost owner;

    public ShowIdsOnUiAction(QueueAdapterHost queueadapterhost, ArrayList<Integer> arraylist) {
        super(0);
        owner = queueadapterhost;
        ids = arraylist;
    }

    @Override
    public final Object invoke() {
        QueueAdapterHost queueadapterhost = owner;
        (queueadapterhost.activity).runOnUiThread(new RemovePositionsRunnable(ids, queueadapterhost, 0));
        return Unit.INSTANCE;
    }
}
