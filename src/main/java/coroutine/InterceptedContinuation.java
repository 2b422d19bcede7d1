/*
 * Base for a suspended computation that keeps a coroutine context and wraps itself, at most once,
 * in whatever the context's ContinuationInterceptor returns. intercepted() creates and caches that
 * wrapper in a transient field. releaseIntercepted() hands the wrapper back to the interceptor and
 * puts CompletedContinuation.INSTANCE in the cache, so a later intercepted() returns that marker
 * instead of calling the interceptor again. The context comes from the two-argument constructor or
 * from the completion passed to the one-argument constructor.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptedContinuation extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    /**
     * Has three states: null before intercepted() first runs, then either the interceptor's
     * wrapper or this object, then CompletedContinuation.INSTANCE after releaseIntercepted().
     */
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    public InterceptedContinuation(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Skipped when nothing was intercepted or when intercepted() stored this itself, so the
        // interceptor only gets back an object that its interceptContinuation made.
        if (continuation != null && continuation != this) {
            CoroutineContext coroutineContext = this._context;
            Intrinsics.checkNotNull(coroutineContext);
            CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE;
    }

    /**
     * Caches on first call and returns the same object afterwards. If the context has no element
     * under ContinuationInterceptor.Key, the continuation itself is used.
     */
    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            CoroutineContext coroutineContext = this._context;
            Intrinsics.checkNotNull(coroutineContext);
            ContinuationInterceptor interceptor = coroutineContext.get(ContinuationInterceptor.Key);
            if (interceptor == null)  {
                continuation = this;
            } else {
                continuation = interceptor.interceptContinuation(this);
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    public InterceptedContinuation(Continuation<Object> continuation) {
        super(continuation);
        // With a null completion the stored context is null, and any later getContext, intercepted
        // or releaseIntercepted call fails its not-null check.
        this._context = continuation == null ? null : continuation.getContext();
    }
}
