package app.playback;

/**
 * A shared instance whose b() has no effect and returns n9.k_2.a.
 */
public final class EmptyCallback extends x9.j_2 implements w9.a_2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object b() {
        return n9.k_2.a;
    }
}
