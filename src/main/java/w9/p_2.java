package w9;

import kotlin.jvm.functions.Function2;

/** The short name the code uses for Function2; {@link #h} is invoke. */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R h(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return h(p1, p2);
    }
}
