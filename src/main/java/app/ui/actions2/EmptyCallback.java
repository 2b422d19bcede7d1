package app.ui.actions2;

import core.Unit;
import functions.Function1;
import util.collections.SuspendLambda;

/**
 * Single-argument callback that ignores its argument and does nothing. Reuse INSTANCE rather than
 * creating new ones.
 */
public final class EmptyCallback extends SuspendLambda implements Function1 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
