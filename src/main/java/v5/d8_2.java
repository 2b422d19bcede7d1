package v5;

import kotlinx.coroutines.internal.Symbol;

/**
 * kotlinx.coroutines' Symbol under its R8 name (a final class there, so this hands on to one).
 * The int is R8's selector of the merged constructor; the copies pass 2.
 */
public final class d8_2 {
    public final Symbol symbol;

    public d8_2(String name, int kind) {
        this.symbol = new Symbol(name);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
