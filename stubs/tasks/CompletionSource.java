// Stand-in for Google Play services Tasks' TaskCompletionSource: settles once, with a result or an
// exception; nothing reads either, so neither is kept.
package tasks;

public class CompletionSource<T> {
    private boolean complete;

    public synchronized void setResult(T value) {
        settle();
    }

    public synchronized void setException(Exception error) {
        settle();
    }

    private void settle() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
