/*
 * Holds a shared ActivityResultCallback that writes each result code to AppLog and acts on nothing
 * else.
 */
package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.AppLog

object ActivityResultCallbacks {
    /** The splash handles its results in onActivityResult; this one only logs. */
    @JvmField
    val splashCallback = ActivityResultCallback<ActivityResult> { AppLog.log("Splash result ${it.resultCode}") }
}
