package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single shared instance. The argument is not used beyond the checkNotNullParameter call.
 */
public final class IgnoreInputHandler extends Lambda implements Function1 {
    public static final IgnoreInputHandler INSTANCE = new IgnoreInputHandler();

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }

    public IgnoreInputHandler() {
        super(1);
    }
}
