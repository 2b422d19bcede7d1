package app.tracks.actions;

import events.EventFactory;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportErrorAction extends Lambda implements Function1 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ReportErrorAction INSTANCE = new ReportErrorAction();

    @Override
    public Object invoke(Object value) {
        // The value must be a Number or the cast throws. Its int is not used, and every call posts
        // a fresh event.
        int it = ((Number) value).intValue();
        EventPoster.post(EventFactory.newEvent());
        return Unit.INSTANCE;
    }

    public ReportErrorAction() {
        super(1);
    }
}
