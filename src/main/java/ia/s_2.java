package ia;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

/**
 * kotlinx.coroutines' ThreadState (package-private there) under its R8 name: the context d, and the
 * values a saved for the elements b, filled up to index c.
 */
public final class s_2 {
    public final CoroutineContext d;
    public final Object[] a;
    public final ThreadContextElement<Object>[] b;
    public int c;

    @SuppressWarnings("unchecked")
    public s_2(CoroutineContext context, int n) {
        this.d = context;
        this.a = new Object[n];
        this.b = new ThreadContextElement[n];
    }
}
