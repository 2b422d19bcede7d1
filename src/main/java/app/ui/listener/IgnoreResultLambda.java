package app.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument callback that ignores its argument and returns Unit.INSTANCE.
 */
public final class IgnoreResultLambda extends Lambda implements Function1 {

    public static final app.ui.listener.IgnoreResultLambda INSTANCE = new app.ui.listener.IgnoreResultLambda();

    @Override
    public Object invoke(Object it) {

        return Unit.INSTANCE;
    }

    public IgnoreResultLambda() {
        super(1);
    }
}
