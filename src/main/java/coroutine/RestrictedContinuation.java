package coroutine;

import q9.d_2;
import q9.f_2;
import q9.g_2;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(d_2<Object> continuation) {
        super(continuation);
        // A null continuation is accepted. Any other must carry exactly g_2.INSTANCE, compared by
        // identity.
        if (continuation != null && !(continuation.c() == g_2.INSTANCE)) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public f_2 c() {
        return g_2.INSTANCE;
    }
}
