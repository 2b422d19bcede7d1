/*
 * Wraps one kotlinx.coroutines Symbol built from the given name; toString prints exactly what the
 * wrapped symbol prints.
 */
package app.coroutines.runtime;

import kotlinx.coroutines.internal.Symbol;

/**
 * Hands on to kotlinx.coroutines' Symbol, which Kotlin code outside the library may not name (it is
 * internal there).
 */
public final class NamedSymbol {
    public final Symbol symbol;

    public NamedSymbol(String name) {
        this.symbol = new Symbol(name);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
