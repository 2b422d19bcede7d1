package app.coroutines.runtime;

import app.coroutines.runtime.i0_2;
import app.coroutines.runtime.k_2;

/**
 * A shared no-op handle: e() does nothing and j() always returns false.
 */
public final class EmptyHandle implements i0_2, k_2 {
    public static final EmptyHandle instance = new EmptyHandle();

    @Override
    public final boolean j(Throwable th) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public final void e() {
    }
}
