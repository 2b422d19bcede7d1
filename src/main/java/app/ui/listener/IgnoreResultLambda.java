package app.ui.listener;

/**
 * Shared one-argument callback that ignores its argument and returns n9.k_2.a.
 */
public final class IgnoreResultLambda extends x9.j_2 implements w9.l_2 {

    public static final app.ui.listener.IgnoreResultLambda INSTANCE = new app.ui.listener.IgnoreResultLambda();

    @Override
    public Object i(Object it) {

        return n9.k_2.a;
    }

    public IgnoreResultLambda() {
        super(1);
    }
}
