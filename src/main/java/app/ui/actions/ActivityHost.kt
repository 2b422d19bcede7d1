/*
 * Base AppCompatActivity for the app's screens. It keeps two single-slot callbacks:
 * pendingPermissionCallback, answered by onRequestPermissionsResult for request code 2, and
 * uriAccessCallback, answered by onActivityResult for code 3 after either requestUriAccess or
 * requestAccess. It also caches views by id and can apply the app theme before the window is
 * built.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.os.Bundle
import app.playback.AppConfig
import androidx.appcompat.app.AppCompatActivity
import musicplayer.audioplayer.mp3player.musicapps.R

/** The app's base activity: its theme, and the callback of a pending permission request. */
open class ActivityHost : AppCompatActivity() {
    /** Set by a subclass before super.onCreate to have the app's theme applied. */
    var preCreateFlag = false
    /**
     * Nothing here sets or clears it, so it stays set after running and each later result for code
     * 2 calls it again.
     */
    var pendingPermissionCallback: ((Boolean) -> Unit)? = null
    val permissionRequestCode = 2
    /** Set by the search and selection screens once their onCreate has run. */
    @JvmField
    var activityCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate for the theme to reach the window and the
        // views created there.
        if (preCreateFlag) {
            setTheme(R.style.AppTheme)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * A null lookup is not stored, so a missing view is searched for again on the next call.
     */
    private val viewCache = HashMap<Int, View>()

    /** Finds a view once and keeps it, so later lookups skip the view tree. */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    open fun findViewCached(id: Int) = findCachedViewById(id)

    /** The action bar, as the settings screen names it. */
    fun getAppBar() = supportActionBar

    fun isServiceRunning(service: Class<*>) = AppConfig.isServiceRunning(this, service)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty grantResults, as on a cancelled request, calls nothing. Only the first result
        // decides, so with several permissions the rest are ignored.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            pendingPermissionCallback?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    // Scoped storage: the user's consent to change other apps' media
    private var uriAccessCallback: ((Boolean) -> Unit)? = null
    private val uriAccessRequestCode = 3

    /** Asks the system to let the app delete these media files; the callback gets the answer. */
    fun requestUriAccess(uris: ArrayList<Uri>, callback: (Boolean) -> Unit) {
        uriAccessCallback = callback
        // createDeleteRequest exists from API 30; the answer arrives in onActivityResult under
        // uriAccessRequestCode.
        val request = MediaStore.createDeleteRequest(contentResolver, uris)
        startIntentSenderForResult(request.intentSender, uriAccessRequestCode, null, 0, 0, 0)
    }

    /** Asks for a storage access grant for the volume path is on (a new folder on an SD card); the callback gets the answer. */
    fun requestAccess(path: String, callback: (Boolean) -> Unit) {
        // Shares the callback slot and request code with requestUriAccess, so starting one before
        // the other answers replaces the earlier callback.
        uriAccessCallback = callback
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), uriAccessRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == uriAccessRequestCode) {
            // Any result other than RESULT_OK, a cancel included, gives false.
            uriAccessCallback?.invoke(resultCode == Activity.RESULT_OK)
        }
    }
}
