package app.coroutines.runtime;

/** kotlinx.coroutines' DisposableHandle under its R8 name: e() is dispose(). */
public interface i0_2 extends kotlinx.coroutines.DisposableHandle {
    void e();

    @Override
    default void dispose() {
        e();
    }
}
