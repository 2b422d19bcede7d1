/*
 * Takes a time in milliseconds and a Unit-typed DispatchTarget to resume.
 */
package app.coroutines.runtime;

import kotlin.Unit;

public interface DelayScheduler {
    void scheduleResume(long timeMillis, DispatchTarget<? super Unit> dispatchTarget);
}
