package app.coroutines.runtime;

import app.coroutines.runtime.m0_2;

/**
 * The loop is bound to the thread given at construction, and g0 always returns it.
 */
public final class ThreadEventLoop extends m0_2 {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread g0() {
        return this.thread;
    }
}
