/*
 * A callback that takes a playlist id as an Object. The id must be a Number or the cast throws,
 * and its value has no effect on what is posted.
 */
package app.tracks.actions;

import events.EventFactory;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewPlaylistRefreshAction extends Lambda implements Function1 {
    public static final NewPlaylistRefreshAction INSTANCE = new NewPlaylistRefreshAction();

    public NewPlaylistRefreshAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object playlistId) {
        ((Number) playlistId).intValue();
        // Each call posts a newly created event.
        EventPoster.post(EventFactory.create());
        return Unit.INSTANCE;
    }
}
