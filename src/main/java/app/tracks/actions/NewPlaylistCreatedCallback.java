/*
 * A Function1 callback that turns any numeric result into one app-wide event post, whatever the
 * number is.
 */
package app.tracks.actions;

import app.ui.actions.EventPoster;
import events.EventFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance. The argument must be a Number or the cast throws; its value is
 * ignored, and every call posts the default event.
 */
public final class NewPlaylistCreatedCallback extends Lambda implements Function1 {
    public static final  NewPlaylistCreatedCallback INSTANCE;

    public NewPlaylistCreatedCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object index) {
        ((Number)(index)).intValue();
        // EventFactory.getDefault is posted here, while the sibling refresh actions post
        // EventFactory.create.
        EventPoster.post(EventFactory.getDefault());
        return Unit.INSTANCE;
    }

    static {
        // Created once, when the class loads.
        INSTANCE = new NewPlaylistCreatedCallback();
    }
}
