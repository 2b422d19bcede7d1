package crash.analytics;

import android.util.Log;

import e6.a_2;
import e6.f_2;

/**
 * Logs an error when fetching the settings failed.
 */
public class SettingsFetchLogger implements a_2 {

    @Override
    public Object f(f_2 task) {
        // A failure is only logged. Null is returned either way, so a failed fetch does not fail
        // this continuation.
        if (!task.l()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.h());
        }
        return null;
    }
}
