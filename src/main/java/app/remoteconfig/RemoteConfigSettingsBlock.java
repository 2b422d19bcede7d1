package app.remoteconfig;

import n9.k_2;

import x9.j_2;

/**
 * The app's remote config settings block, run on the settings builder in App.onCreate. It sets
 * nothing, so the builder keeps the library defaults.
 */
public final class RemoteConfigSettingsBlock extends j_2 implements w9.l_2 {
    public static final RemoteConfigSettingsBlock INSTANCE = new RemoteConfigSettingsBlock();

    public RemoteConfigSettingsBlock() {
        super(1);
    }

    @Override
    public Object i(Object builder) {
        return k_2.a;
    }
}
