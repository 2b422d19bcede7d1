// Stand-in for Crashlytics' runnable that runs a callable and settles a completion source with its
// result or failure.
package core;

import java.util.concurrent.Callable;

import tasks.CompletionSource;

public class CallableRunnable implements Runnable {
    public final Callable<?> callable;
    public final CompletionSource<Object> completionSource;

    public CallableRunnable(Callable<?> callable, CompletionSource<Object> completionSource) {
        this.callable = callable;
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        try {
            completionSource.setResult(callable.call());
        } catch (Exception e) {
            completionSource.setException(e);
        }
    }
}
