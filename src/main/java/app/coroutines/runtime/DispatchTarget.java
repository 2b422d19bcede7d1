/*
 * A continuation that can be resumed with a value through a given dispatcher.
 */
package app.coroutines.runtime;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatchTarget<T> extends kotlin.coroutines.Continuation<T> {
    void dispatchResume(CoroutineDispatcher dispatcher, T value);
}
