/*
 * Shared callback that holds no state. Each call casts its argument to Number, so any other type
 * throws ClassCastException. It then posts through EventPoster on the default EventBus, whatever
 * the id.
 */
package app.tracks.actions;

import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshLibraryAction extends Lambda implements Function1 {
    /**
     * One instance serves every caller, since the lambda holds no state.
     */
    public static final RefreshLibraryAction INSTANCE = new RefreshLibraryAction();

    public RefreshLibraryAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object playlistId) {
        ((Number) playlistId).intValue();
        // The int argument is read but unused; every call posts the same kind of event.
        EventPoster.post(org.greenrobot.eventbus.EventBus.getDefault());
        return Unit.INSTANCE;
    }
}
