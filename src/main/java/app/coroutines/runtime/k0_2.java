package app.coroutines.runtime;

/** kotlinx.coroutines' Empty job state (package-private there) under its R8 name: a is isActive. */
public final class k0_2 {
    public final boolean a;

    public k0_2(boolean active) {
        this.a = active;
    }
}
