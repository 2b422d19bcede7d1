// Stand-in for Simple Mobile Tools commons' helpers (ConstantsKt).
package com.simplemobiletools.commons.helpers;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class ConstantsKt {
    private ConstantsKt() {
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs callback on a new thread when called on the main thread, otherwise right here. */
    public static void ensureBackgroundThread(Function0<?> callback) {
        if (isOnMainThread()) {
            new Thread(callback::invoke).start();
        } else {
            callback.invoke();
        }
    }
}
