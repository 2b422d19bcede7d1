/*
 * Callback tied to one queue adapter. Each invoke ends the adapter's action mode, redraws all of
 * its rows with notifyDataSetChanged and returns Unit.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAndNotifyQueueTask extends Lambda implements Function0 {

    public final QueueAdapter host;

    @Override
    public Object invoke() {
        // finishActMode() runs first and host.notifyDataSetChanged() after it; keep this order.
        host.finishActMode();
        host.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public RefreshAndNotifyQueueTask(QueueAdapter host) {
        super(0);
        this.host = host;
    }
}
