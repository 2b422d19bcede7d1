/*
 * One shared handle for when a handle is required but nothing needs releasing or notifying;
 * getParent yields null, so no parent job is linked, and toString reports NonDisposableHandle.
 */
package app.coroutines.runtime;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;

/**
 * A shared no-op handle: dispose() does nothing and childCancelled() always returns false.
 */
public final class EmptyHandle implements DisposableHandle, ChildHandle {
    public static final EmptyHandle instance = new EmptyHandle();

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final kotlinx.coroutines.Job getParent() {
        return null;
    }
}
