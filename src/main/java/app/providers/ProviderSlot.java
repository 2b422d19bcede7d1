package app.providers;

import app.results.PendingResult;

/**
 * Holds one result, provided once (TaskRunnable kind 1), and the callback waiting for it.
 */
public class ProviderSlot {
    public volatile Object result = UnsetState.INSTANCE;
    public PendingResult.CallbackLambda callback;
}
