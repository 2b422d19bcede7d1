/*
 * Static wrappers: one hands work to the commons background helper, and the rest compare
 * Build.VERSION.SDK_INT with version codes so callers can branch on platform features.
 */
package helpers;

import android.os.Build;

import com.simplemobiletools.commons.helpers.ConstantsKt;

import kotlin.jvm.functions.Function0;

/**
 * The app's name for commons' background helper: runs work off the main thread, and tells which
 * Android version's storage rules apply.
 */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    /** Runs the task on a new thread when called from the main thread, otherwise right here. */
    public static void execute(Function0<?> task) {
        // Nothing is queued: on a worker thread the task finishes before execute returns, so code
        // that follows already sees its effects.
        ConstantsKt.ensureBackgroundThread(task);
    }

    /** Runtime permissions (Android 6). */
    public static boolean isMarshmallowPlus() {
        // Each check is a plain >= against the running device's API level; for example, API 29
        // passes isQPlus but fails isScopedStorage.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** MediaStore's bucket_display_name for audio (Android 10). */
    public static boolean isQPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Scoped storage, where deleting another app's media needs the user's consent (Android 11). */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
