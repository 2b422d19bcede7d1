package app.coroutines.runtime;

/** kotlinx.coroutines' EventLoopImplBase under its R8 name: g0() is getThread(). */
public abstract class m0_2 extends kotlinx.coroutines.EventLoopImplBase {
    public abstract Thread g0();

    @Override
    protected Thread getThread() {
        return g0();
    }
}
