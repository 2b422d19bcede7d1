// Stand-in for Google Play services Tasks' Tasks (call, forException, forResult).
package e6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class i_2 {
    private i_2() {
    }

    /** call: runs the callable on the executor; its result or exception settles the task. */
    public static f_2 b(Executor executor, Callable callable) {
        f_2 task = new f_2();
        executor.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }

    /** forException */
    public static f_2 c(Exception exception) {
        f_2 task = new f_2();
        task.setException(exception);
        return task;
    }

    /** forResult */
    public static f_2 d(Object result) {
        f_2 task = new f_2();
        task.setResult(result);
        return task;
    }
}
