/*
 * Captures only the QueueAdapterHost, so DeleteSelectedHostTracksAction works from that host's own
 * selection. SkipAndDeleteTracksAction differs: it passes an explicit track list and checks the
 * playing track first.
 */
package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that hands `DeleteSelectedHostTracksAction` to the background executor and
 * returns at once.
 */
public final class StartSelectedHostTracksDeleteTask extends Lambda implements Function0 {
    public final QueueAdapterHost host;

    public StartSelectedHostTracksDeleteTask(QueueAdapterHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectedHostTracksAction(this.host));
        return Unit.INSTANCE;
    }
}
