/*
 * Writes debug lines under one fixed tag; a null message is logged as the text "null".
 */
package logging

import android.util.Log

object AppLog {
    private const val TAG = "MusicPlayer"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }
}
