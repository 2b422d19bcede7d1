package app.ui.actions;

/**
 * Single shared instance. The argument is not used beyond the t1.a_2.h call.
 */
public final class IgnoreInputHandler extends x9.j_2 implements w9.l_2 {
    public static final IgnoreInputHandler INSTANCE = new IgnoreInputHandler();

    @Override
    public Object i(Object obj) {
        t1.a_2.h(obj, "it");
        return n9.k_2.a;
    }

    public IgnoreInputHandler() {
        super(1);
    }
}
