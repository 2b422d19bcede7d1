package app.coroutines.runtime;

/**
 * Passes the context and active flag straight to fa.a_2 and adds nothing else.
 */
public class ContinuationBase<T> extends fa.a_2<T> {
    public ContinuationBase(kotlin.coroutines.CoroutineContext context, boolean active) {
        super(context, active);
    }
}
