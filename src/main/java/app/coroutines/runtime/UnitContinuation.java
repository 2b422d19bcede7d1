/*
 * A Unit-result coroutine that passes uncaught job exceptions to its context's exception handling
 * and returns true to mark them handled.
 */
package app.coroutines.runtime;

import kotlin.Unit;

public class UnitContinuation extends kotlinx.coroutines.AbstractCoroutine<Unit> {
    public UnitContinuation(kotlin.coroutines.CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    public final boolean handleJobException(Throwable th) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }
}
