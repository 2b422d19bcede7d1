/*
 * A callback that accepts any argument, even one that isn't a number, because unlike its siblings
 * it never casts it. It posts a new event from EventFactory.create on every call.
 */
package app.tracks.actions;

import events.EventFactory;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance. The argument is ignored and a library refresh event is posted each
 * time.
 */
public final class PostRefreshedEventAction extends Lambda implements Function1 {
    public static final PostRefreshedEventAction INSTANCE = new PostRefreshedEventAction();

    public PostRefreshedEventAction() {
        super(1);
    }

    @Override
    public Object invoke(Object playlistId) {
        EventPoster.post(EventFactory.create());
        return Unit.INSTANCE;
    }
}
