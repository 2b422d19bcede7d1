// Stand-in for Google Play services Tasks' TaskCompletionSource: settles once, with a result or an
// exception.
package tasks;

public class CompletionSource<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized void setResult(T value) {
        settle();
        result = value;
    }

    public synchronized void setException(Exception error) {
        settle();
        exception = error;
    }

    private void settle() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
