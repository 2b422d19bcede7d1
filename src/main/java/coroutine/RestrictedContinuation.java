/*
 * Base for suspended computations whose context is fixed to EmptyCoroutineContext. The constructor
 * rejects a completion that carries any other context. getContext() returns the empty context
 * whatever the completion is.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public RestrictedContinuation(Continuation<Object> continuation) {
        super(continuation);
        // A null continuation is accepted. Any other must carry exactly EmptyCoroutineContext.INSTANCE, compared by
        // identity.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        // Never reads the completion, so a null completion still gets the empty context.
        return EmptyCoroutineContext.INSTANCE;
    }
}
