package app.ui.actions2

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import musicplayer.audioplayer.mp3player.musicapps.R

/** The app's base activity: its theme, and the callback of a pending permission request. */
open class ActivityHost : AppCompatActivity() {
    /** Set by a subclass before super.onCreate to have the app's theme applied. */
    var preCreateFlag = false
    var pendingPermissionCallback: ((Boolean) -> Unit)? = null
    val permissionRequestCode = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        if (preCreateFlag) {
            setTheme(R.style.AppTheme)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            pendingPermissionCallback?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }
}
