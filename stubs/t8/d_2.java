// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings, with b_2 its Builder.
package t8;

import com.google.firebase.remoteconfig.internal.a_2;

public final class d_2 {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    /** The second parameter is the marker of the library's private constructor; pass null. */
    public d_2(b_2 builder, Object marker) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class b_2 {
        public long fetchTimeoutInSeconds = 60;
        public long minimumFetchIntervalInSeconds = a_2.i;
    }
}
