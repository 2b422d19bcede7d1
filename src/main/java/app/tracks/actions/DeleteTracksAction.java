package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that hands `DeleteSelectedTracksAction` to the background executor and
 * returns at once.
 */
public final class DeleteTracksAction extends Lambda implements Function0 {
    public final QueueAdapterHost host;

    public DeleteTracksAction(QueueAdapterHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectedTracksAction(this.host));
        return Unit.INSTANCE;
    }
}
