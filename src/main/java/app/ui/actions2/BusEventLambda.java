package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BusEventLambda extends Lambda implements Function1 {
    public static final BusEventLambda INSTANCE = new BusEventLambda();

    public BusEventLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ((Number) o).intValue();
        // The int argument is unboxed and discarded, so every call posts the same refresh.
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        return Unit.INSTANCE;
    }
}
