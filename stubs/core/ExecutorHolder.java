// Stand-in for Crashlytics' shared background executor.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService executorService = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
