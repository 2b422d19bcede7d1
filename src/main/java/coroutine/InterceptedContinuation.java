package coroutine;

import q9.d_2;
import q9.e_2;
import q9.f_2;
import t1.a_2;

public abstract class InterceptedContinuation extends BaseContinuation {
    private transient d_2<Object> intercepted;
    private final f_2 _context;

    public InterceptedContinuation(d_2<Object> continuation, f_2 coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public f_2 c() {
        f_2 coroutineContext = this._context;
        a_2.f(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        d_2 continuation = this.intercepted;
        // Skipped when nothing was intercepted or when intercepted() stored this itself, so R only
        // receives an object that came from w.
        if (continuation != null && continuation != this) {
            f_2 coroutineContext = this._context;
            a_2.f(coroutineContext);
            f_2.b_2 element = coroutineContext.get(e_2.a_2.m);
            a_2.f(element);
            ((e_2) element).R(continuation);
        }
        // Once this is set the field is no longer null, so intercepted() will not query the
        // context again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    /**
     * Caches on first call and returns the same object afterwards. If the context has no element
     * under e_2.a_2.m, the continuation itself is used.
     */
    public final d_2<Object> intercepted() {
        d_2 continuation = this.intercepted;
        if (continuation == null) {
            f_2 coroutineContext = this._context;
            a_2.f(coroutineContext);
            e_2 interceptor = coroutineContext.get(e_2.a_2.m);
            if (interceptor == null)  {
                continuation = this;
            } else {
                continuation = interceptor.w(this);
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    public InterceptedContinuation(d_2<Object> continuation) {
        super(continuation);
        // The context is taken from the given continuation, and is null when that continuation is
        // null.
        this._context = continuation == null ? null : continuation.c();
    }
}
