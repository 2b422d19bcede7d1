// Stand-in for Google Play services Tasks' Task: settles once, with a result or an exception.
package e6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Continuations and listeners run on the executor they are given, as soon as the task has
 * settled. The forms without an executor run them on the thread that settles the task (the
 * library uses the main thread there).
 */
public class f_2 {
    static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    void setResult(Object value) {
        settle(value, null);
    }

    void setException(Exception error) {
        settle(null, error);
    }

    private void settle(Object value, Exception error) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    /** Settles this task as the given task settles; a null task is an error, as in the library. */
    private void follow(Object task) {
        if (task == null) {
            setException(new NullPointerException("Continuation returned null"));
            return;
        }
        f_2 source = (f_2) task;
        source.whenComplete(DIRECT, () -> settle(source.result, source.exception));
    }

    /** isSuccessful */
    public synchronized boolean l() {
        return complete && exception == null;
    }

    /** getException */
    public synchronized Exception h() {
        return exception;
    }

    /** getResult: the result, or the failure as an error, or an error while the task runs. */
    public synchronized Object i() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A plain RuntimeException in this stub, where the library throws its subclass
            // RuntimeExecutionException, so a catch of that subclass never matches here.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** addOnCompleteListener */
    public f_2 b(OnCompleteListener listener) {
        whenComplete(DIRECT, () -> listener.onComplete(this));
        return this;
    }

    /** continueWithTask(executor, continuation) */
    public f_2 g(Executor executor, a_2 continuation) {
        f_2 next = new f_2();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.f(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** onSuccessTask(continuation) */
    public f_2 m(SuccessContinuation continuation) {
        return n(DIRECT, continuation);
    }

    /** onSuccessTask(executor, continuation): a failure is passed on without running it. */
    public f_2 n(Executor executor, SuccessContinuation continuation) {
        f_2 next = new f_2();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            try {
                next.follow(continuation.then(result));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
