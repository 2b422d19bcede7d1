/*
 * Type of job states that are not yet complete; ActiveNodeList implements it.
 */
package app.coroutines.runtime;

/** A job state that is not complete yet: isActive() tells whether it is active, getList() its list. */
public interface Incomplete {
    boolean isActive();

    ActiveNodeList getList();
}
