package ja;

import app.coroutines.runtime.DispatcherHandOn;
import app.coroutines.runtime.v_2;

/** The short names the code uses for kotlinx.coroutines' default ({@link #t}) and IO ({@link #s}) dispatchers. */
public final class c_2 {
    public static final v_2 t = new DispatcherHandOn(kotlinx.coroutines.Dispatchers.getDefault());
    public static final v_2 s = new DispatcherHandOn(kotlinx.coroutines.Dispatchers.getIO());

    private c_2() {
    }
}
