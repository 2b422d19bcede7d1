/*
 * Saves and restores the thread-local values of a coroutine context's ThreadContextElements around
 * running code. updateThreadContext counts the elements with countAll. For none it returns the
 * sentinel; for one it returns that element's saved value; for two or more it returns a
 * ThreadState holding each element with its saved value. restoreThreadContext takes that return
 * value and undoes the updates according to which of the three shapes it got. The two calls must
 * be paired with the same context, because restore finds a single element again by folding that
 * context.
 */
@file:JvmName("ThreadContext")

package app.coroutines.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Sentinel that updateThreadContext returns when the context holds no thread context elements;
 * restoreThreadContext compares by identity and then restores nothing.
 */
val NO_THREAD_ELEMENTS: NamedSymbol = NamedSymbol("NO_THREAD_ELEMENTS")

// Counts the thread context elements, or yields the single element when there is exactly one.
val countAll: (Any?, CoroutineContext.Element) -> Any? = { acc, element ->
    when (element) {
        is ThreadContextElement<*> -> (acc as? Int ?: 1).let { c -> if (c == 0) element else c + 1 }
        else -> acc
    }
}

// Finds the first thread context element.
val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { acc, element ->
    acc ?: (element as? ThreadContextElement<*>)
}

// Updates each element and stores its previous value together with the element.
val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        // The value returned here is what restoreThreadContext gets back later, so it is kept per
        // element.
        val oldValue = element.updateThreadContext(state.context)
        state.values[state.i] = oldValue
        // values and elements are filled at the same index i, and i only moves on after both writes, so
        // values[i] always belongs to elements[i].
        state.elements[state.i++] = element as ThreadContextElement<Any?>
    }
    state
}

/**
 * oldState must be the value updateThreadContext returned for this same context.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        var i = oldState.elements.size
        // Restores in reverse, so the last element updated is restored first; with three elements
        // the order is 2, 1, 0.
        while (--i >= 0) {
            // Every slot is filled, because the state was sized by folding the same context with
            // countAll.
            val element = oldState.elements[i]!!
            val oldValue = oldState.values[i]
            element.restoreThreadContext(context, oldValue)
        }
        return
    }
    // One element only: oldState is that element's saved value, and fold finds the same element
    // again.
    val element = context.fold(null, findOne) as ThreadContextElement<Any?>
    // The element is looked up again rather than stored, so restore needs the same context that
    // was updated.
    element.restoreThreadContext(context, oldState)
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count or element, which skips the fold. Folding gives 0
    // for no elements, the element itself for one, and 3 for three.
    val countOrElement = oldState ?: context.fold(0, countAll)!!
    return when {
        // An identity test on the boxed 0 works because fold starts from 0 and boxes it through
        // the Integer cache; a count that reaches an Int is at least 2.
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        // Two or more elements: the state is sized to the count and filled by updateState.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), updateState)
        else -> (countOrElement as ThreadContextElement<*>).updateThreadContext(context)
    }
}
