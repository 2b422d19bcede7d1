/*
 * Callback bound to a SelectionTracksAdapter. finishActMode runs first and leaves action mode;
 * only then does notifyDataSetChanged rebind every row.
 */
package app.tracks.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Refreshes the owner, then calls its notifyDataSetChanged(), always in that order, and returns Unit.
 */
public final class RefreshAndNotifySelectionTask extends Lambda implements Function0 {
    /**
     * Never reassigned; each invoke acts on it.
     */
    public final SelectionTracksAdapter owner;

    public RefreshAndNotifySelectionTask(final SelectionTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.finishActMode();
        owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
