package fa;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines' AbstractCoroutine under its R8 name, in its two-argument form (the parent
 * job is joined, as the library's builders do): n is the context, u(cause) handleJobException.
 */
public abstract class a_2<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    public final CoroutineContext n;

    public a_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.n = getContext();
    }

    public boolean u(Throwable cause) {
        return super.handleJobException(cause);
    }

    @Override
    protected final boolean handleJobException(Throwable cause) {
        return u(cause);
    }
}
