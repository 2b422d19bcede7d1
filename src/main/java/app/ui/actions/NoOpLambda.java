package app.ui.actions;

/**
 * Single shared instance. The argument is not used beyond the t1.a_2.h call.
 */
public final class NoOpLambda extends x9.j_2 implements w9.l_2 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    @Override
    public Object i(Object obj) {
        t1.a_2.h(obj, "it");
        return n9.k_2.a;
    }

    public NoOpLambda() {
        super(1);
    }
}
