package w9;

import kotlin.jvm.functions.Function1;

/** The short name the code uses for Function1; {@link #i} is invoke. */
public interface l_2<P, R> extends Function1<P, R> {
    R i(P p);

    @Override
    default R invoke(P p) {
        return i(p);
    }
}
