package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshLibraryHandler extends Lambda implements Function1 {
    public static final RefreshLibraryHandler INSTANCE = new RefreshLibraryHandler();

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        return Unit.INSTANCE;
    }

    public RefreshLibraryHandler() {
        super(1);
    }
}
