package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat under the name the code uses; each call hands on to it. */
public final class ContextHelper {
    public static final Object lock = new Object();

    private ContextHelper() {
    }

    public static final class Api24 {
        private Api24() {
        }

        public static Context createDeviceProtectedStorageContext(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
