/*
 * Callback form of QueueAdapterHost.finishActMode. The host is stored when the action is built,
 * and its action mode is ended each time invoke runs.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes no arguments and ends the host's action mode, returning Unit so it fits a Kotlin () ->
 * Unit callback.
 */
public final class FinishHostActModeAction extends Lambda implements Function0{
    public final QueueAdapterHost host;

    @Override
    public final Object invoke() {
        QueueAdapterHost host = this.host;
        host.finishActMode();
        return Unit.INSTANCE;
    }


    /**
     * super(0) marks the lambda as taking no arguments.
     */
    public FinishHostActModeAction(QueueAdapterHost host) {
        super(0);
        this.host = host;
    }
}
