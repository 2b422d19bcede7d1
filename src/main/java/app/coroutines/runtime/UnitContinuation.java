package app.coroutines.runtime;

import kotlin.Unit;

public class UnitContinuation extends fa.a_2<Unit> {
    public UnitContinuation(kotlin.coroutines.CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean u(Throwable th) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.n, th);
        return true;
    }
}
