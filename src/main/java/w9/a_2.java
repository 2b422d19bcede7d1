package w9;

import kotlin.jvm.functions.Function0;

/** The short name the code uses for Function0; {@link #b} is invoke. */
public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
