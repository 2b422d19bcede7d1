package app.coroutines.runtime;

/**
 * Passes the context and active flag straight to AbstractCoroutine, joining the parent job, and adds
 * nothing else.
 */
public class ContinuationBase<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    public ContinuationBase(kotlin.coroutines.CoroutineContext context, boolean active) {
        super(context, true, active);
    }
}
