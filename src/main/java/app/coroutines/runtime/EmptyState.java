/*
 * Holds only whether the state is active, fixed when it is constructed.
 */
package app.coroutines.runtime;

/** A job state with no handlers yet, active or not. */
public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean active) {
        this.isActive = active;
    }
}
