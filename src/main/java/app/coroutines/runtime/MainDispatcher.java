package app.coroutines.runtime;

import app.coroutines.runtime.v_2;

public abstract class MainDispatcher extends v_2 {
    public abstract MainDispatcher immediate();

    /**
     * Gives the public name only for the main dispatcher or its immediate form, and null
     * otherwise.
     */
    public final String nameOrNull() {
        v_2 defaultDispatcher = Dispatchers.defaultDispatcher;
        MainDispatcher mainDispatcher = ia.k_2.a;
        if (this == mainDispatcher) {
            return "Dispatchers.Main";
        }
        MainDispatcher mainDispatcherImmediate = null;
        // Some main dispatchers cannot supply an immediate form. That case is treated as no match
        // rather than an error.
        try {
            mainDispatcherImmediate = mainDispatcher.immediate();
        } catch (UnsupportedOperationException unused) {
        }
        if (this == mainDispatcherImmediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }

    @Override
    public String toString() {
        String strNameOrNull = nameOrNull();
        // Without a public name, the result is the simple class name, "@", and kotlinx.coroutines.DebugStringsKt.getHexAddress(this).
        return strNameOrNull != null ? strNameOrNull : getClass().getSimpleName() + '@' + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
