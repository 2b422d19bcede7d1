package app.tracks.actions;

import events.EventFactory;
import app.ui.actions.EventPoster;

public final class DefaultPlaybackAction extends x9.j_2 implements w9.l_2 {
    public static final DefaultPlaybackAction INSTANCE = new DefaultPlaybackAction();

    public DefaultPlaybackAction() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        ((Number) obj).intValue();
        // Each call posts a newly created event.
        EventPoster.post(EventFactory.create());
        return n9.k_2.a;
    }
}
