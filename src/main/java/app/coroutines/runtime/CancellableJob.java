/*
 * A Job that also exposes its cancellation as a CancellationException.
 */
package app.coroutines.runtime;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface CancellableJob extends Job {
    CancellationException getCancellationException();
}
