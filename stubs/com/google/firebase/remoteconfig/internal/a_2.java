// Stand-in for Firebase Remote Config's ConfigFetchHandler; the fetch itself is v4.l_2.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS */
    public static final long i = TimeUnit.HOURS.toSeconds(12);
    /** BACKOFF_TIME_DURATIONS_IN_MINUTES */
    public static final int[] j_3 = {2, 4, 8, 16, 32, 64, 128, 256};

    /** FetchResponse: `a` its status (0: backend updates fetched), `b` the fetched configs. */
    public static final class a_3 {
        public final int a;
        public final u8.d_2 b;

        public a_3(int status, u8.d_2 fetchedConfigs) {
            this.a = status;
            this.b = fetchedConfigs;
        }
    }

    public final Executor c;
    public final ConfigCacheClient e;
    public final ConfigMetadataClient g;

    public a_2(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.c = executor;
        this.e = fetchedConfigsCache;
        this.g = frcMetadata;
    }

    /** fetchFromBackend: calls no server, so it fails at once. */
    public a_3 a(String installationId, String installationAuthToken, Date currentTime) throws FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigClientException("Remote config is not fetched here: no network", null);
    }
}
