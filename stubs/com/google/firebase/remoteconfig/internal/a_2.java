// Stand-in for Firebase Remote Config's ConfigFetchHandler; the fetch itself is v4.l_2.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS */
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    public final Executor c;
    public final ConfigCacheClient e;
    public final ConfigMetadataClient g;

    public a_2(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.c = executor;
        this.e = fetchedConfigsCache;
        this.g = frcMetadata;
    }
}
