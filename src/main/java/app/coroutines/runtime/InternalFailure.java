/*
 * An Error carrying a message and cause, so callers need not declare it.
 */
package app.coroutines.runtime;

public final class InternalFailure extends Error {
    public InternalFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
