package app.coroutines.runtime;

import app.coroutines.runtime.v_2;

public interface DispatchTarget<T> extends kotlin.coroutines.Continuation<T> {
    /**
     * Resumes with value through the given dispatcher.
     */
    void dispatchResume(v_2 dispatcher, T value);
}
