package app.coroutines.runtime;

public class UnitContinuation extends kotlinx.coroutines.AbstractCoroutine<n9.k_2> {
    public UnitContinuation(kotlin.coroutines.CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    public final boolean handleJobException(Throwable th) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }
}
