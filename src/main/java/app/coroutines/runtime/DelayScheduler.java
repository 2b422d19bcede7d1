package app.coroutines.runtime;

public interface DelayScheduler {
    /**
     * Resumes the target once timeMillis has passed.
     */
    void scheduleResume(long timeMillis, DispatchTarget<? super n9.k_2> dispatchTarget);
}
