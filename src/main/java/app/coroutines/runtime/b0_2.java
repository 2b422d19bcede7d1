package app.coroutines.runtime;

import kotlin.Unit;
import kotlinx.coroutines.DefaultExecutorKt;

/** The short name the code uses for kotlinx.coroutines' default Delay; {@link #t} hands on to it. */
public final class b0_2 {
    public static final DelayScheduler t = (timeMillis, dispatchTarget) ->
            DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis,
                    () -> dispatchTarget.resumeWith(Unit.INSTANCE), dispatchTarget.getContext());

    private b0_2() {
    }
}
