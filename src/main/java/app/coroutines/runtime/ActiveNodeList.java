/*
 * A lock-free linked list head that serves as a job state which is not complete, always reports
 * active, and acts as its own handler list.
 */
package app.coroutines.runtime;


public final class ActiveNodeList extends kotlinx.coroutines.internal.LockFreeLinkedListHead implements Incomplete {
    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * getList() returns this same instance and isActive() always reports true.
     */
    @Override
    public final ActiveNodeList getList() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
