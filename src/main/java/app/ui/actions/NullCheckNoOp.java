package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared singleton that throws on a null argument and otherwise ignores it.
 */
public final class NullCheckNoOp extends Lambda implements Function1 {
  public static final NullCheckNoOp INSTANCE = new NullCheckNoOp();

  public NullCheckNoOp() {
    super(1);
  }

  @Override
  public final Object invoke(Object track) {
    Intrinsics.checkNotNullParameter(track, "it");
    return Unit.INSTANCE;
  }
}
