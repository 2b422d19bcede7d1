package app.tracks.actions;

import events.EventFactory;
import app.ui.actions2.EventBus;

public final class PlaylistCreatedRefreshAction extends x9.j_2 implements w9.l_2 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PlaylistCreatedRefreshAction INSTANCE = new PlaylistCreatedRefreshAction();

    @Override
    public Object i(Object value) {
        // The value must be a Number or the cast throws. Its int is not used, and every call posts
        // a fresh event.
        int it = ((Number) value).intValue();
        EventBus.post(EventFactory.newEvent());
        return n9.k_2.a;
    }

    public PlaylistCreatedRefreshAction() {
        super(1);
    }
}
