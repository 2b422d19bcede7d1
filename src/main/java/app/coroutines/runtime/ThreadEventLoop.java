package app.coroutines.runtime;

import kotlinx.coroutines.EventLoopImplBase;

/**
 * The loop is bound to the thread given at construction, and getThread always returns it.
 */
public final class ThreadEventLoop extends EventLoopImplBase {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
