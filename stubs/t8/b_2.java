// Stand-in for Firebase Remote Config's setConfigSettingsAsync callable: stores the settings.
package t8;

import java.util.concurrent.Callable;

public final class b_2 implements Callable<Void> {
    public final c_2 remoteConfig;
    public final d_2 settings;

    public b_2(c_2 remoteConfig, d_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.f.g.a.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
