// Stand-in for Firebase's heartbeat store: remembers per key, in the context's preferences, when it
// was last due; a key is due again a day later.
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentStore {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    /** True, and remembered, when the key was never due or last due a day or more before now. */
    public synchronized boolean isDue(String key, long now) {
        if (preferences.contains(key) && now - preferences.getLong(key, -1L) < DAY_MILLIS) {
            return false;
        }
        preferences.edit().putLong(key, now).apply();
        return true;
    }
}
