/*
 * A one-argument callback that ignores the value it is given and posts a library refresh on the
 * default EventBus. It has no instance fields, so the shared INSTANCE can serve every caller.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The value must be a Number but is otherwise ignored. Every call posts one refresh event.
 */
public final class RefreshLibraryCallback extends Lambda implements Function1 {
  public static final RefreshLibraryCallback INSTANCE = new RefreshLibraryCallback();

  public RefreshLibraryCallback() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    ((Number) value).intValue();
    EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
    return Unit.INSTANCE;
  }
}
