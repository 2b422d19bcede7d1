package app.coroutines.runtime;

import app.coroutines.runtime.b0_2;

public final class DefaultDelayHolder {
    /**
     * Fixed to b0_2.t at class load and never reassigned.
     */
    public static final DelayScheduler defaultDelay = b0_2.t;
}
