package app.coroutines.runtime;

import app.coroutines.runtime.s0_2;

public final class ImmediateJob extends ia.f_2 implements s0_2 {
    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * c() returns this same instance and a() always reports true.
     */
    @Override
    public final ImmediateJob c() {
        return this;
    }

    @Override
    public final boolean a() {
        return true;
    }
}
