package app.ui.actions;

public final class BusEventLambda extends x9.j_2 implements w9.l_2 {
    public static final BusEventLambda INSTANCE = new BusEventLambda();

    public BusEventLambda() {
        super(1);
    }

    @Override
    public Object i(Object o) {
        ((Number) o).intValue();
        // The int argument is unboxed and discarded, so every call posts the same refresh.
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        return n9.k_2.a;
    }
}
