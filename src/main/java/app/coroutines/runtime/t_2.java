package app.coroutines.runtime;

/**
 * The short name the code uses for kotlinx.coroutines' "use the coroutine scheduler" flag; the
 * library's scheduler is always its default dispatcher.
 */
public final class t_2 {
    public static final boolean a = true;

    private t_2() {
    }
}
