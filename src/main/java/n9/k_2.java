package n9;

/** The short name the code uses for kotlin.Unit; {@link #a} is Unit.INSTANCE. */
public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k_2() {
    }
}
