package kotlinx.coroutines.threadcontext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * kotlinx.coroutines' ScopeCoroutine under its R8 name: N is its afterResume and d its
 * afterCompletion.
 */
public abstract class n_2<T> extends ScopeCoroutine<T> {
    public n_2(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    public abstract void N(Object state);

    public abstract void d(Object state);

    @Override
    protected final void afterResume(Object state) {
        N(state);
    }

    @Override
    protected final void afterCompletion(Object state) {
        d(state);
    }
}
