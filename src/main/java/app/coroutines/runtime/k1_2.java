package app.coroutines.runtime;

/** The short name the code uses for kotlinx.coroutines' Unconfined dispatcher; {@link #n} is it. */
public final class k1_2 extends DispatcherHandOn {
    public static final k1_2 n = new k1_2();

    private k1_2() {
        super(kotlinx.coroutines.Dispatchers.getUnconfined());
    }
}
