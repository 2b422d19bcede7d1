package app.coroutines.runtime;

public class UnitContinuation extends fa.a_2<n9.k_2> {
    public UnitContinuation(kotlin.coroutines.CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean u(Throwable th) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.n, th);
        return true;
    }
}
