package app.tracks.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Only refreshes the owner. Unlike RefreshAlbumsTask, it makes no a.b() call afterwards.
 */
public final class RefreshAdapterAction extends Lambda implements Function0 {
    public final SelectionTracksAdapter owner;

    public RefreshAdapterAction(final SelectionTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.refresh();
        return Unit.INSTANCE;
    }
}
