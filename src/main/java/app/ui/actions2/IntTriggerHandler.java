package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntTriggerHandler extends Lambda implements Function1 {
    public static final IntTriggerHandler INSTANCE = new IntTriggerHandler();

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        return Unit.INSTANCE;
    }

    public IntTriggerHandler() {
        super(1);
    }
}
