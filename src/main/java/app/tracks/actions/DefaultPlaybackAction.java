package app.tracks.actions;

import events.EventFactory;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultPlaybackAction extends Lambda implements Function1 {
    public static final DefaultPlaybackAction INSTANCE = new DefaultPlaybackAction();

    public DefaultPlaybackAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        // Each call posts a newly created event.
        EventPoster.post(EventFactory.create());
        return Unit.INSTANCE;
    }
}
