/*
 * Carries the per-element state between updateThreadContext and restoreThreadContext for contexts
 * with two or more elements. Its size must equal the element count, or updateState overruns the
 * arrays.
 */
package app.coroutines.runtime;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

/**
 * The thread context elements of a context with two or more of them: the values saved for the
 * elements, filled up to index i.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] elements;
    public int i;

    @SuppressWarnings("unchecked")
    public ThreadState(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }
}
