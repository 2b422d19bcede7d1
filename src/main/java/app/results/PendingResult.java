/*
 * Callback contract for a value that may not exist yet; ProviderSlot implements it by chaining
 * handlers that arrive before the value.
 */
package app.results;

/**
 * A result still to come; CallbackLambda is told once it is provided.
 */
public interface PendingResult<T> {
    interface CallbackLambda {
        void onResult(Result result);
    }

    /** Tells the callback the result: at once when it is provided, else once it is. */
    void whenAvailable(CallbackLambda callback);
}
