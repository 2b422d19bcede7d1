/*
 * Caches the kotlinx.coroutines Default and IO dispatchers in static fields, fetched once when
 * this class is first initialized.
 */
package app.coroutines.runtime;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher defaultDispatcher;
    public static final CoroutineDispatcher ioDispatcher;

    static {
        defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
    }
}
