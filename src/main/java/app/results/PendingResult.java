package app.results;

/**
 * A result still to come; CallbackLambda is told once it is provided.
 */
public interface PendingResult {
    interface CallbackLambda {
        void onResult(Result result);
    }
}
