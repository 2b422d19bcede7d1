package di.provider;

import javax.inject.Provider;
import di.lazy.Lazy;

/**
 * This implementation of Provider provides scoped bindings behaviour. Scoped bindings
 * means that Provider always provides the same instance of T: the delegate provider is
 * asked once and its result is kept.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
    /**
     * Sentinel for "not computed yet", so a null result from the delegate is cached like any other
     * value instead of being requested again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider<T> delegate) {
        this.provider = delegate;
    }

    /**
     * Passes when nothing was stored yet or the same reference comes back. It compares identity,
     * not equals(), and throws on any other result.
     */
    public static Object checkResultConsistency(Object previous, Object newResult) {
        if (previous != UNINITIALIZED && previous != newResult) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + previous
                            + " & "
                            + newResult
                            + ". "
                            + "This is likely due to a circular dependency.");
        }
        return newResult;
    }

    @Override
    public T get() {
        // Double-checked locking. Volatile value makes a result stored by one thread visible to
        // the unlocked read in others.
        Object result = this.value;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    // The lock is reentrant. A delegate that calls back into this get() on the
                    // same thread may have stored a value already, and a different result throws.
                    checkResultConsistency(this.value, result);
                    this.value = result;
                    // Set provider to null in order not to hold reference and let it be GCed.
                    this.provider = null;
                }
            }
        }

        return (T) result;
    }
}
