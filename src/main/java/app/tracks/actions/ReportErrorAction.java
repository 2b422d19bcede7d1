package app.tracks.actions;

import events.EventFactory;
import app.ui.actions.EventPoster;

public final class ReportErrorAction extends x9.j_2 implements w9.l_2 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ReportErrorAction INSTANCE = new ReportErrorAction();

    @Override
    public Object i(Object value) {
        // The value must be a Number or the cast throws. Its int is not used, and every call posts
        // a fresh event.
        int it = ((Number) value).intValue();
        EventPoster.post(EventFactory.newEvent());
        return n9.k_2.a;
    }

    public ReportErrorAction() {
        super(1);
    }
}
