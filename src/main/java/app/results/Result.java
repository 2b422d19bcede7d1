/*
 * get() returns an untyped Object, so callers cast the value themselves.
 */
package app.results;

/**
 * A provided value; get() returns it.
 */
public interface Result {
    Object get();
}
