package app.coroutines.runtime;

/**
 * The short name the code uses for the dispatcher taken when the scheduler flag {@link t_2#a} is
 * off; the library has no other, so it is its default dispatcher.
 */
public final class n_2 {
    public static final v_2 o = ja.c_2.t;

    private n_2() {
    }
}
