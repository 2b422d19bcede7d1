package crash.analytics;

import android.util.Log;

import tasks.Continuation;
import tasks.Task;

/**
 * Logs an error when fetching the settings failed.
 */
public class SettingsFetchLogger implements Continuation<Void, Object> {

    @Override
    public Object then(Task<Void> task) {
        // A failure is only logged. Null is returned either way, so a failed fetch does not fail
        // this continuation.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
}
