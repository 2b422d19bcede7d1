package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same as RefreshOnChange: the Number value is ignored and each call posts one refresh event.
 */
public final class NullCheckRefresh extends Lambda implements Function1 {
  public static final NullCheckRefresh INSTANCE = new NullCheckRefresh();

  public NullCheckRefresh() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    ((Number) value).intValue();
    EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
    return Unit.INSTANCE;
  }
}
