package app.coroutines.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A function from Throwable to Unit; subclasses put their handling in handleException.
 */
public abstract class ThrowableHandler implements Function1<Throwable, Unit> {
    public abstract void handleException(Throwable th);
}
