/*
 * Every failure is written at error level under one fixed tag, so logcat can filter them together.
 */
package app.util

import android.util.Log

/** Logs a caught failure with its stack trace and goes on. */
object ErrorLogger {
    private const val TAG = "MusicPlayer"

    @JvmStatic
    fun log(t: Throwable) {
        Log.e(TAG, t.toString(), t)
    }
}
