/*
 * Stateless one-argument function kept as a single INSTANCE; invoke ignores the builder it
 * receives and returns Unit.INSTANCE.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * The app's remote config settings block, run on the settings builder in App.onCreate. It sets
 * nothing, so the builder keeps the library defaults.
 */
public final class RemoteConfigSettingsBlock extends Lambda implements Function1 {
    public static final RemoteConfigSettingsBlock INSTANCE = new RemoteConfigSettingsBlock();

    public RemoteConfigSettingsBlock() {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
