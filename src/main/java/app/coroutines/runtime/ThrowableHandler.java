package app.coroutines.runtime;

/**
 * A function from Throwable to n9.k_2; subclasses put their handling in handleException.
 */
public abstract class ThrowableHandler implements w9.l_2<Throwable, n9.k_2> {
    public abstract void handleException(Throwable th);
}
