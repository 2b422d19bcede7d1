package app.coroutines.runtime;

/** kotlinx.coroutines' CoroutineDispatcher under its R8 name. */
public abstract class v_2 extends kotlinx.coroutines.CoroutineDispatcher {
}
