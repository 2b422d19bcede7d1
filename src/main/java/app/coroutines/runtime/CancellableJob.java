package app.coroutines.runtime;

import java.util.concurrent.CancellationException;

import app.coroutines.runtime.v0_2;

public interface CancellableJob extends v0_2 {
    /**
     * Lets callers read the exception describing this job's cancellation.
     */
    CancellationException getCancellationException();
}
