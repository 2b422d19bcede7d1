/*
 * Fills a Function1 slot for callers that require one. The arity 1 passed to Lambda matches
 * invoke's single parameter, and invoke returns Unit for any argument.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument callback that ignores its argument and does nothing. Reuse INSTANCE rather than
 * creating new ones.
 */
public final class IgnoreArgCallback extends Lambda implements Function1 {
    public static final IgnoreArgCallback INSTANCE = new IgnoreArgCallback();

    public IgnoreArgCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
