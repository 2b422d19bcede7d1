package app.coroutines.runtime;

import java.util.Objects;

import app.coroutines.runtime.k1_2;
import app.coroutines.runtime.n_2;
import app.coroutines.runtime.t_2;
import app.coroutines.runtime.v_2;

public final class Dispatchers {
    public static final v_2 defaultDispatcher;
    public static final v_2 unconfinedDispatcher;

    static {
        // The flag t_2.a is read once at class load, so the default dispatcher cannot change
        // later.
        defaultDispatcher = t_2.a ? ja.c_2.t : n_2.o;
        k1_2 instance = k1_2.n;
        // Fails with NullPointerException if ja.c_2.t is null, before the unconfined dispatcher is
        // read.
        Objects.requireNonNull(ja.c_2.t);
        unconfinedDispatcher = ja.c_2.s;
    }
}
