package app.tracks.actions;

import events.EventFactory;
import app.ui.actions2.EventBus;

public final class NewPlaylistRefreshAction extends x9.j_2 implements w9.l_2 {
    public static final NewPlaylistRefreshAction INSTANCE = new NewPlaylistRefreshAction();

    public NewPlaylistRefreshAction() {
        super(1);
    }

    @Override
    public final Object i(Object playlistId) {
        ((Number) playlistId).intValue();
        // Each call posts a newly created event.
        EventBus.post(EventFactory.create());
        return n9.k_2.a;
    }
}
