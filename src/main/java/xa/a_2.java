package xa;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * The app's remote config settings block, run on the settings builder in App.onCreate. It sets
 * nothing, so the builder keeps the library defaults.
 */
public final class a_2 extends Lambda implements Function1 {
    public static final a_2 INSTANCE = new a_2();

    public a_2() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
