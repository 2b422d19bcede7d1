package n9;

import kotlin.Result;

/** The short name the code uses for kotlin.Result; {@link #a} is exceptionOrNull of a boxed result. */
public final class g_2 {
    private g_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
