package x9;

import kotlin.jvm.internal.Lambda;

/** The short name the code uses for kotlin.jvm.internal.Lambda; the constructor takes the arity. */
public abstract class j_2 extends Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
