// Stand-in for Google Play services Tasks' SuccessContinuation (onSuccessTask).
package e6;

public interface SuccessContinuation {
    /** Runs with the result of a successful task and returns the task to wait for. */
    f_2 then(Object result) throws Exception;
}
