package app.coroutines.runtime;

import kotlinx.coroutines.DefaultExecutorKt;

/** The short name the code uses for kotlinx.coroutines' default Delay; {@link #t} hands on to it. */
public final class b0_2 {
    public static final DelayScheduler t = (timeMillis, dispatchTarget) ->
            DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis,
                    () -> dispatchTarget.resumeWith(n9.k_2.a), dispatchTarget.getContext());

    private b0_2() {
    }
}
