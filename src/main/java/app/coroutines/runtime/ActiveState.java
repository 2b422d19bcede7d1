/*
 * Single shared NotCompleted marker for an active state, printed as Active.
 */
package app.coroutines.runtime;

import kotlinx.coroutines.NotCompleted;

public final class ActiveState implements NotCompleted {
    public static final ActiveState instance = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
