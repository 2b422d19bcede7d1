// Stand-in for Crashlytics' report manager: the executor its report work runs on.
package core;

import java.util.concurrent.Executor;

public class ReportManager {
    public final Executor executor;

    public ReportManager(Executor executor) {
        this.executor = executor;
    }
}
