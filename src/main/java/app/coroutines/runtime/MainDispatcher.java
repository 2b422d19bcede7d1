/*
 * Names a main dispatcher by identity. nameOrNull checks whether this object is Dispatchers.Main
 * itself or its immediate variant, and toString uses that public name when there is one.
 */
package app.coroutines.runtime;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcher extends MainCoroutineDispatcher {
    public abstract MainDispatcher getImmediate();

    public final String nameOrNull() {
        MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        if (this == mainDispatcher) {
            return "Dispatchers.Main";
        }
        MainCoroutineDispatcher mainDispatcherImmediate = null;
        // Some main dispatchers throw UnsupportedOperationException from getImmediate; that is
        // swallowed, the immediate reference stays null and the identity check fails.
        try {
            mainDispatcherImmediate = mainDispatcher.getImmediate();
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
