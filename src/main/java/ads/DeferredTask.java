/*
 * Holds four untyped values and reads them in one of two ways, depending on which interface method
 * runs. a treats them as a store, SQL text, a map and a builder, runs the query on the given
 * database and hands the cursor to n_2.B. f treats them as a Remote Config fetch handler, two task
 * objects and a fetch time, and returns the fetch result task. The constructor used fixes the
 * field types, so each method works only on an instance built by its matching constructor; other
 * instances fail with ClassCastException at the first cast.
 */
package ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.FrameLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import e6.i_2;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import v4.n_2;

public final class DeferredTask implements j5.b_2.c_2, n_2.b_2, e6.a_2 {
    public final Object handler;
    public final Object key;
    public final Object extra;
    public final Object value;

    @Override
    public Object a(Object object) {
        n_2 store = (n_2) handler;
        String sql = (String) key;
        Map map = (Map) extra;
        s4.a_2.a_3 builder = (s4.a_2.a_3) value;
        SQLiteDatabase database = (SQLiteDatabase) object;
        l4.a_2 storeField = n_2.r;
        Objects.requireNonNull(store);
        // The query runs with an empty argument array, so sql must be complete text without ?
        // placeholders.
        return (s4.a_2) n_2.B(database.rawQuery(sql, new String[0]), new t4.a_2(store, map, builder));
    }

    @Override
    public Object f(e6.f_2 continuationTask) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) handler;
        e6.f_2 installationIdTask = (e6.f_2) key;
        e6.f_2 authTokenTask = (e6.f_2) extra;
        Date fetchTime = (Date) value;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.a_2.j_3;
        Objects.requireNonNull(fetchHandler);
        e6.f_2 result;
        // The ID task is checked before the token task, so when both report false for l() the
        // result carries the installation ID error, with that task's h() as cause.
        if (!installationIdTask.l()) {
            result = i_2.c(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.h()));
        } else if (!authTokenTask.l()) {
            result = i_2.c(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.",
                    authTokenTask.h()));
        } else {
            String installationId = (String) installationIdTask.i();
            String authToken = ((com.google.firebase.installations.b_2) authTokenTask.i()).a();
            try {
                com.google.firebase.remoteconfig.internal.a_2.a_3 response = fetchHandler.a(installationId, authToken, fetchTime);
                // When response.a is non-zero the response itself becomes the result; otherwise
                // response.b goes to fetchHandler.e.c, and the response is carried into the
                // follow-up through n with an i1.i_2 wrapper.
                result = response.a != 0 ? i_2.d(response) : fetchHandler.e.c(response.b).n(fetchHandler.c, new i1.i_2(response));
            } catch (FirebaseRemoteConfigException e) {
                result = i_2.c(e);
            }
        }
        return result;
    }

    public DeferredTask(com.google.firebase.remoteconfig.internal.a_2 handler, e6.f_2 installationsIdTask, e6.f_2 installationAuthTokenTask, Date fetchTimeInMillis) {
        this.handler = handler;
        this.key = installationsIdTask;
        this.extra = installationAuthTokenTask;
        this.value = fetchTimeInMillis;
    }

    public DeferredTask(n_2 store, String sql, Map map, s4.a_2.a_3 builder) {
        this.handler = store;
        this.key = sql;
        this.extra = map;
        this.value = builder;
    }

    public DeferredTask(Integer num, Function1 callback, Context context, FrameLayout container) {
        this.handler = num;
        this.key = callback;
        this.extra = context;
        this.value = container;
    }
}
