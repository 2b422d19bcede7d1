package app.coroutines.runtime;

import kotlinx.coroutines.DefaultExecutorKt;

public final class DefaultDelayHolder {
    /**
     * Fixed to kotlinx.coroutines' default Delay at class load and never reassigned.
     */
    public static final kotlinx.coroutines.Delay defaultDelay = DefaultExecutorKt.getDefaultDelay();
}
