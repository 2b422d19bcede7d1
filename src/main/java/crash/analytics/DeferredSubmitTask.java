/*
 * Defers report submission as a Callable: call() either does nothing or queues a SubmitCallable
 * built from the stored manager and settings onto the manager's executor, wrapped with a new
 * CompletionSource in a CallableRunnable.
 */
package crash.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import core.ReportManager;
import core.SubmitCallable;
import core.CallableRunnable;
import settings.SettingsProvider;
import tasks.CompletionSource;

public class DeferredSubmitTask implements Callable {
	
	public final boolean sendReports;
    public final ReportManager reportManager;
    public final SettingsProvider settings;

    public DeferredSubmitTask(boolean sendReports, ReportManager reportManager, SettingsProvider settings) {
        this.sendReports = sendReports;
        this.reportManager = reportManager;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // With sendReports false nothing is queued and call() still returns null.
        if (this.sendReports) {
            ReportManager manager = this.reportManager;
            SettingsProvider settings = this.settings;
            Executor executor = manager.executor;
            SubmitCallable submitCallable = new SubmitCallable(manager, settings);
            CompletionSource completionSource = new CompletionSource<>();
            // Run the submission on the manager's executor.
            executor.execute(new CallableRunnable(submitCallable, completionSource));
        }
        // The completion source is local and never stored, so callers cannot observe the
        // submission's outcome through this task.
        return null;
    }
}
