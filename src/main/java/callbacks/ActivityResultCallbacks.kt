package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.Logger2

object ActivityResultCallbacks {
    /** The splash handles its results in onActivityResult; this one only logs. */
    @JvmField
    val splashCallback = ActivityResultCallback<ActivityResult> { Logger2.logger("Splash result ${it.resultCode}") }
}
