package app.coroutines.runtime;

/** kotlinx.coroutines' Incomplete under its R8 name: a() is isActive, c() the list. */
public interface s0_2 {
    boolean a();

    ImmediateJob c();
}
