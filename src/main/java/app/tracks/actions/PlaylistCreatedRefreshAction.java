/*
 * A single-argument callback used after a playlist change. It needs a numeric argument and answers
 * every call by posting one fresh event through EventPoster, without changing anything else.
 */
package app.tracks.actions;

import events.EventFactory;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistCreatedRefreshAction extends Lambda implements Function1 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PlaylistCreatedRefreshAction INSTANCE = new PlaylistCreatedRefreshAction();

    @Override
    public Object invoke(Object value) {
        // The value must be a Number or the cast throws. Its int is not used, and every call posts
        // a fresh event.
        int it = ((Number) value).intValue();
        EventPoster.post(EventFactory.create());
        return Unit.INSTANCE;
    }

    public PlaylistCreatedRefreshAction() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }
}
