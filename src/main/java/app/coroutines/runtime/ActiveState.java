package app.coroutines.runtime;

import app.coroutines.runtime.f1_2;

/**
 * A single shared instance whose toString gives "Active".
 */
public final class ActiveState implements f1_2 {
    public static final ActiveState instance = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
