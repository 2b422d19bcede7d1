package app.ui.actions;

public final class RefreshLibraryHandler extends x9.j_2 implements w9.l_2 {
    public static final RefreshLibraryHandler INSTANCE = new RefreshLibraryHandler();

    @Override
    public Object i(Object obj) {
        ((Number) obj).intValue();
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        return n9.k_2.a;
    }

    public RefreshLibraryHandler() {
        super(1);
    }
}
