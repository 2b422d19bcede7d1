// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: no network; the defaults stay in memory.
package t8;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

/** Every task runs on a direct executor. */
public final class c_2 {
    private static c_2 instance;

    public final Executor b;
    public final ConfigCacheClient e;
    public final a_2 f;

    private c_2(Context context) {
        this.b = Runnable::run;
        this.e = new ConfigCacheClient();
        ConfigMetadataClient metadata = new ConfigMetadataClient(
                context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        this.f = new a_2(b, new ConfigCacheClient(), metadata);
    }

    /**
     * getInstance. The library takes the context from the default FirebaseApp, which its provider
     * sets up before Application.onCreate; here it is the running application.
     */
    public static synchronized c_2 a() {
        if (instance == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            instance = new c_2(application);
        }
        return instance;
    }

    /** getLong: the value under key in the stored defaults, 0 when there is none. */
    public long getLong(String key) {
        u8.d_2 container = e.getBlocking();
        // Only the defaults cache is read, unlike the library's getLong, which looks in the
        // activated configs first.
        return container == null ? 0L : container.configs.optLong(key, 0L);
    }
}
