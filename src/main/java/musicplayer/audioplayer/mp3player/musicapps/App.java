/*
 * Application subclass that, at process start, builds an app-open ad manager and then sets up
 * Firebase Remote Config: it applies settings from a shared settings block, registers one default
 * value, and starts a fetch whose result goes to a shared listener. Each stage handles its own
 * failure, so an ad setup error or a missing remote config instance never stops startup. The
 * remote config instance is looked up once and reused by the settings, defaults and fetch steps.
 */
package musicplayer.audioplayer.mp3player.musicapps;

import android.app.Application;
import android.util.Log;

import com.blue.line.adsmanager.InterAdPair;
import com.blue.line.adsmanager.aoa.AppOpenManager;

import e3.b_2;

import e6.i_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v4.l_2;

import t8.c_2;
import t8.d_2;

import kotlin.jvm.internal.Lambda;

import z4.e_2;

public final class App extends Application {
    public InterAdPair appOpenManager;


    @Override
    public void onCreate() {
        super.onCreate();
        // Any Throwable from ad setup is caught here, so the remote config steps below still run.
        try {
            b_2 adsConfig = b_2.c;
            String appOpenAdId = getString(R.string.app_open_am);
            e_2.a_2 builder = new e_2.a_2();
            e_2 configSettings = new e_2(builder);
            // The callback's invoke only checks that the enclosing App is non-null and returns
            // Unit, so it has no other effect.
            final class AppOpenCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    Objects.requireNonNull(App.this);
                    return Unit.INSTANCE;
                }

                public AppOpenCallback() {
                    // Lambda takes the function's arity, and zero matches Function0.
                    super(0);
                }
            }
            AppOpenCallback callback = new AppOpenCallback();
            new AppOpenManager(this, adsConfig, appOpenAdId, configSettings, 1, Integer.MAX_VALUE, callback);
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
        Object remoteConfigResult;
        try {
            // A thrown error becomes a Result failure value here instead of escaping onCreate.
            remoteConfigResult = c_2.a();
        } catch (Throwable error) {
            remoteConfigResult = kotlin.ResultKt.createFailure(error);
        }
        // A failed lookup leaves the caught failure in remoteConfigResult, so remoteConfig becomes null
        // here and the three remote config blocks below are all skipped.
        c_2 remoteConfig = (c_2) (remoteConfigResult instanceof Result.Failure ? null : remoteConfigResult);

        app.remoteconfig.RemoteConfigSettingsBlock init = app.remoteconfig.RemoteConfigSettingsBlock.INSTANCE;
        d_2.b_2 reloadBuilder = new d_2.b_2();
        // The shared block fills the builder before d_2 is built from it; settings is built even
        // when remoteConfig is null but is only used inside the next block.
        init.invoke(reloadBuilder);
        d_2 settings = new d_2(reloadBuilder, null);
        if (remoteConfig != null) {
            i_2.b(remoteConfig.b, new t8.b_2(remoteConfig, settings));
        }

        // Register the remote config defaults
        if (remoteConfig != null) {
            Map<String, Object> defaultValues = kotlin.collections.MapsKt.mapOf(new Pair<String, Object>("rating_remote_counter", 3));
            Map<String, String> stringDefaults = new HashMap<>();
            // Defaults are stored as strings: byte arrays are decoded with the platform charset,
            // and other values use toString, so the counter default 3 becomes "3".
            for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
                if (entry.getValue() instanceof byte[]) {
                    stringDefaults.put(entry.getKey(), new String((byte[]) entry.getValue()));
                } else {
                    stringDefaults.put(entry.getKey(), entry.getValue().toString());
                }
            }
            u8.d_2 defaults;
            try {
                defaults = new u8.d_2(new JSONObject(stringDefaults), u8.d_2.f, new JSONArray(), new JSONObject());
            } catch (JSONException e10) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e10);
                i_2.d(null);
                defaults = null;
            }
            if (defaults != null) {
                remoteConfig.e.c(defaults).m(i1.e_2.r);
            }
        }
        // Fetch and activate the remote config
        if (remoteConfig != null) {
            com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.f;
            // The stored minimum interval is read under this key, with a_2.i passed as the
            // default.
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
            // Starts the fetch with that interval, then chains i1.g_2.q and a t8.a_2 step on
            // remoteConfig.b into a single task.
            e6.f_2 fetchTask = fetchHandler.e.b().g(fetchHandler.c, new l_2(fetchHandler, minimumFetchInterval)).m(i1.g_2.q).n(remoteConfig.b, new t8.a_2(remoteConfig, 0));
            if (fetchTask != null) {
                // The shared listener is attached only when the chain returned a task.
                fetchTask.b(app.remoteconfig.FetchAndActivateListener.INSTANCE);
            }
        }
    }
}
