// Stand-in for Google Play services Tasks' Continuation (continueWithTask): f is then.
package e6;

public interface a_2 {
    /** Returns the task the continued task waits for. */
    Object f(f_2 task) throws Exception;
}
