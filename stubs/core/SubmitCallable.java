// Stand-in for Crashlytics' report submission: there is no report endpoint here, so it sends
// nothing and answers null.
package core;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

public class SubmitCallable implements Callable<Object> {
    public SubmitCallable(ReportManager manager, SettingsProvider settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
