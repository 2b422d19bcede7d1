// Stand-in for Firebase Remote Config's fetch continuation (fetchIfCacheExpiredAndNotThrottled).
package v4;

import com.google.firebase.remoteconfig.internal.a_2;

import e6.f_2;
import e6.i_2;

/** Calls no server: the fetch fails at once, and the defaults stay in use. */
public final class l_2 implements e6.a_2 {
    public l_2(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
    }

    @Override
    public Object f(f_2 task) {
        return i_2.c(new IllegalStateException("Remote config is not fetched here: no network"));
    }
}
