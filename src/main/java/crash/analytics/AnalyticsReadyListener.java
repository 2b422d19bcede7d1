/*
 * A pending-result callback that writes one debug line under the crash-reporting tag once the
 * analytics connector result arrives.
 */
package crash.analytics;

import android.util.Log;

import app.results.Result;
import app.results.PendingResult;

/**
 * Told when the analytics connector is provided (kind 2). The connector takes no
 * listener, so the analytics keep their disabled event buffer and sink.
 */
public final class AnalyticsReadyListener implements PendingResult.CallbackLambda {
    public final CrashlyticsAnalytics analytics;
    public final int kind;

    public AnalyticsReadyListener(CrashlyticsAnalytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public void onResult(Result result) {
        // The line is logged whatever the result holds, failed or not, because the result is not
        // read.
        Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.");
    }
}
