package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Throws on a null argument and otherwise does nothing.
 */
public final class NullCheckIgnore extends Lambda implements Function1 {
  public static final NullCheckIgnore INSTANCE = new NullCheckIgnore();

  public NullCheckIgnore() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }
}
