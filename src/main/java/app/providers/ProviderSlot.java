/*
 * Uses double-checked locking around a volatile field. whenAvailable reads result without a lock.
 * Only while result still holds UnsetState.INSTANCE does it recheck under the object's monitor and
 * store the handler there instead of calling it.
 */
package app.providers;

import app.results.PendingResult;
import app.results.Result;

/**
 * Holds one result, provided once (TaskRunnable kind 1), and the callback waiting for it.
 */
public class ProviderSlot implements PendingResult {
    public volatile Object result = UnsetState.INSTANCE;
    public PendingResult.CallbackLambda callback;

    @Override
    public void whenAvailable(CallbackLambda handler) {
        Object provided = result;
        if (provided == UnsetState.INSTANCE) {
            synchronized (this) {
                provided = result;
                if (provided == UnsetState.INSTANCE) {
                    CallbackLambda waiting = callback;
                    // Each new handler wraps the previous chain, so handlers registered as A then
                    // B run A before B.
                    callback = waiting == null ? handler : value -> {
                        waiting.onResult(value);
                        handler.onResult(value);
                    };
                    return;
                }
            }
        }
        // Reached when the result is already set; the handler runs at once on the caller's thread,
        // outside the lock.
        handler.onResult((Result) provided);
    }
}
