/*
 * Adapts AddTrackHandler.finishActMode to the Kotlin () -> Unit shape so it can be passed as a
 * completion callback.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback run after the tracks change; its only job is to close the owner's action mode.
 */
public final class FinishAddTrackActModeAction extends Lambda implements Function0 {
    public final AddTrackHandler owner;

    /**
     * super(0) declares zero parameters for the Kotlin Lambda base.
     */
    public FinishAddTrackActModeAction(AddTrackHandler adapter) {
        super(0);
        this.owner = adapter;
    }

    @Override
    public Object invoke() {
        owner.finishActMode();
        return Unit.INSTANCE;
    }
}
