@file:JvmName("p_2")

package ia

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import v5.d8_2

/**
 * Sentinel that b returns when the context holds no thread context elements; a compares by
 * identity and then restores nothing.
 */
val a_5: d8_2 = d8_2("NO_THREAD_ELEMENTS", 2)

// Counts the thread context elements, or yields the single element when there is exactly one.
val b_4: (Any?, CoroutineContext.Element) -> Any? = { acc, element ->
    when (element) {
        is ThreadContextElement<*> -> (acc as? Int ?: 1).let { c -> if (c == 0) element else c + 1 }
        else -> acc
    }
}

// Finds the first thread context element.
val c_4: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { acc, element ->
    acc ?: (element as? ThreadContextElement<*>)
}

// Updates each element and stores its previous value together with the element.
val d: (s_2, CoroutineContext.Element) -> s_2 = { state, element ->
    if (element is ThreadContextElement<*>) {
        // The value returned here is what restoreThreadContext gets back later, so it is kept per
        // element.
        val oldValue = element.updateThreadContext(state.d)
        state.a[state.c] = oldValue
        // a and b are filled at the same index c, and c only moves on after both writes, so a[i]
        // always belongs to b[i].
        state.b[state.c++] = element as ThreadContextElement<Any?>
    }
    state
}

fun a(context: CoroutineContext, oldState: Any?) {
    if (oldState === a_5) return
    if (oldState is s_2) {
        // Restore in reverse order of the updates
        var i = oldState.b.size
        // Restores in reverse, so the last element updated is restored first; with three elements
        // the order is 2, 1, 0.
        while (--i >= 0) {
            val element = oldState.b[i]!!
            val oldValue = oldState.a[i]
            element.restoreThreadContext(context, oldValue)
        }
        return
    }
    // One element only: oldState is that element's saved value, and fold finds the same element
    // again.
    val element = context.fold(null, c_4) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

fun b(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count or element, which skips the fold. Folding gives 0
    // for no elements, the element itself for one, and 3 for three.
    val countOrElement = oldState ?: context.fold(0, b_4)!!
    return when {
        countOrElement === 0 -> a_5
        // Two or more elements: the state is sized to the count and filled by d.
        countOrElement is Int -> context.fold(s_2(context, countOrElement), d)
        else -> (countOrElement as ThreadContextElement<*>).updateThreadContext(context)
    }
}
