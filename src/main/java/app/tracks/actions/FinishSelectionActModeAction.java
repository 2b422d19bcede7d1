/*
 * Kotlin () -> Unit form of SelectionTracksAdapter.finishActMode, for callers that take a callback
 * instead of calling the adapter directly.
 */
package app.tracks.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Only ends the owner's action mode. Unlike RefreshAndNotifySelectionTask, it makes no notifyDataSetChanged() call afterwards.
 */
public final class FinishSelectionActModeAction extends Lambda implements Function0 {
    public final SelectionTracksAdapter owner;

    /**
     * super(0) gives the Lambda base zero arity.
     */
    public FinishSelectionActModeAction(final SelectionTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.finishActMode();
        return Unit.INSTANCE;
    }
}
