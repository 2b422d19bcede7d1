package app.tracks.actions;

import app.ui.actions2.EventBus;

public final class RefreshLibraryAction extends x9.j_2 implements w9.l_2 {
    public static final RefreshLibraryAction INSTANCE = new RefreshLibraryAction();

    public RefreshLibraryAction() {
        super(1);
    }

    @Override
    public final Object i(Object playlistId) {
        ((Number) playlistId).intValue();
        // The int argument is read but unused; every call posts the same kind of event.
        EventBus.post(org.greenrobot.eventbus.EventBus.getDefault());
        return n9.k_2.a;
    }
}
