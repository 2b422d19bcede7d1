package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin one-argument function that ignores its argument and returns Unit.
 */
public final class IgnoreArgLambda extends Lambda<Unit> implements Function1<Object, Unit> {

    public static final IgnoreArgLambda INSTANCE = new IgnoreArgLambda();

    public IgnoreArgLambda() {
        super(1);
    }

    @Override
    public Unit invoke(Object it) {
        // Throws when given null, so callers must pass a non-null value.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
