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
public final class ClearCacheAction2 extends Lambda implements Function1 {
    public static final ClearCacheAction2 INSTANCE = new ClearCacheAction2();

    public ClearCacheAction2() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        EventPoster.post(EventFactory.create());
        return Unit.INSTANCE;
    }
}
