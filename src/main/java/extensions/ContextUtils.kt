/*
 * Context and view helpers written in Kotlin. They are exposed both as extension functions and,
 * through the ContextUtils object's @JvmStatic members, as static calls from Java. Permissions go
 * through small integer ids mapped to manifest names, colours are read from the app config on each
 * call, and toasts and errors are delegated to the commons library's context extensions.
 */
package extensions

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.WindowManager
import com.simplemobiletools.commons.extensions.ContextKt
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.R

/**
 * Small ids that getPermissionString maps to manifest permission names.
 */
const val PERMISSION_READ_STORAGE = 1
const val PERMISSION_WRITE_STORAGE = 2

fun Context.getPermissionString(id: Int) = when (id) {
    PERMISSION_READ_STORAGE -> Manifest.permission.READ_EXTERNAL_STORAGE
    PERMISSION_WRITE_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    else -> ""
}

/**
 * Checks the mapped permission through ContextCompat; for example,
 * hasPermission(PERMISSION_READ_STORAGE) is true only once read access has been granted.
 */
fun Context.hasPermission(id: Int) =
    ContextCompat.checkSelfPermission(this, getPermissionString(id)) == PackageManager.PERMISSION_GRANTED

fun Context.getConfig() = AppConfig.getConfig(this)

/**
 * The config is fetched on every call, so a changed colour shows up the next time this is called.
 */
fun Context.getPrimaryColor() = AppConfig.getConfig(this).primaryColor

/** The context helpers as Java and Kotlin callers name them: ContextUtils.x(context, ...). */
object ContextUtils {
    /**
     * Each member forwards to the extension or config value of the same meaning, so Java and
     * Kotlin callers get the same result.
     */
    @JvmStatic
    fun hasPermission(context: Context, id: Int) = context.hasPermission(id)

    @JvmStatic
    fun getPrimaryColor(context: Context) = context.getPrimaryColor()

    @JvmStatic
    fun getAccentColor(context: Context) = AppConfig.getConfig(context).accentColor

    @JvmStatic
    fun getScreenSize(context: Context): Point {
        // Fills a new Point with the default display's size in pixels, as Display.getSize reports
        // it.
        val size = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
        return size
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        // The clip is labelled with the app name and copies the text as plain text, replacing the
        // current clip.
        val clip = ClipData.newPlainText(context.getString(R.string.app_name), text)
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
    }

    /**
     * JvmOverloads gives Java a two-argument form in which length defaults to 0, the value of
     * Toast.LENGTH_SHORT.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, id: Int, length: Int = 0) = ContextKt.toast(context, id, length)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String, length: Int = 0) = ContextKt.toast(context, msg, length)

    @JvmStatic
    @JvmOverloads
    fun showError(context: Context, exception: Exception, length: Int = 0) = ContextKt.showErrorToast(context, exception, length)

    @JvmStatic
    fun launchActivityIntent(context: Context, intent: Intent) {
        // Only the no-handler case is caught: when no installed app can handle the intent, an
        // error toast appears instead of a crash. Any other exception still propagates.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showError(context, e)
        }
    }

    // Settings: the colours row. Nothing in the app unlocks colour customization.
    @JvmStatic
    fun isColorCustomizationUnlocked(context: Context) = false

    /** The store's list of the maker's other apps. */
    @JvmStatic
    fun openMoreApps(context: Context) =
        launchActivityIntent(context, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://search?q=pub:" + context.getString(R.string.app_name))))

    // Equalizer sheet: the sheet's background
    @JvmStatic
    fun applyBackground(context: Context, view: View) =
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.default_background_color))
}

/** Runs the callback once, after the view's next layout. */
fun View.afterLayout(callback: () -> Unit) {
    // The listener removes itself before calling back, so the callback runs once even though
    // layouts repeat.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

/** Puts the view into the dialog and shows it. */
fun Activity.setupDialog(view: View, dialog: AlertDialog) {
    // A finishing or destroyed activity has no usable window, so the dialog is dropped without
    // being shown.
    if (isDestroyed || isFinishing) {
        return
    }
    dialog.setView(view)
    dialog.show()
}

// Playback speed sheet
val Context.accentColor: Int
    get() = AppConfig.getConfig(this).accentColor

/** Pads the view's bottom by the navigation bar, so an edge-to-edge sheet keeps its content above it. */
fun Context.applyInsets(view: View) {
    // On each insets pass, the bottom padding is replaced by the current bottom system inset while
    // left, top and right are kept. The insets are returned unconsumed, so child views still
    // receive them.
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
        insets
    }
}
