/*
 * Shows the splash screen and moves on to MainActivity only when three things hold at once:
 * hasPermission(2) passes, the activity is resumed, and isTimerFinished is true. isTimerFinished
 * is set either when SplashTimer finishes or when the completion callback built in onCreate runs.
 * onResume sets isResumed and starts the timer, and onPause clears the flag and cancels the timer.
 * onCreate asks for the permission when it is missing and counts each request in preferences.
 * onRequestPermissionsResult then either proceeds or swaps the permission image and text, choosing
 * them by that count and by a don't-ask flag.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ads.InterAdListener
import ads.NoOpAdCallback
import androidx.core.app.ActivityCompat
import app.ui.actions.ActivityHost
import base.ActivityPermissionCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import callbacks.ActivityResultCallbacks
import com.blue.line.adsmanager.ADUnitPlacements
import com.blue.line.adsmanager.a
import helpers.BackgroundExecutor
import extensions.getPermissionString
import extensions.getConfig
import extensions.hasPermission
import logging.AppLog
import musicplayer.audioplayer.mp3player.musicapps.App
import musicplayer.audioplayer.mp3player.musicapps.R
import preferences.PrefsWriter

class SplashActivity : ActivityHost() {
    val logTag: String = "SplashActivity"

    /**
     * The timer runs for 5000 ms and ticks every 1000 ms. Each tick retries tryProceed, but
     * openMainActivity does nothing until isTimerFinished is set. So ticks only lead anywhere
     * after the ad completion callback has set the flag; otherwise onFinish sets it about five
     * seconds after resume.
     */
    inner class SplashTimer : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (isResumed) {
                tryProceed(this@SplashActivity)
            } else {
                AppLog.log("Not resumed")
            }
        }

        override fun onFinish() {
            if (isResumed) {
                isTimerFinished = true
                tryProceed(this@SplashActivity)
            } else {
                AppLog.log("Not resumed")
            }
        }
    }

    /**
     * This single instance is restarted by onResume, so every resume counts a full 5000 ms again.
     */
    val splashTimer = SplashTimer()

    init {
        // This runs during construction, which meets the rule that registerForActivityResult is
        // called before the activity starts. The launcher it returns is not kept.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallbacks.splashCallback)
    }

    /**
     * tryProceed checks the finishing, permission and resumed states on the given activity.
     * openMainActivity then adds the timer-flag check, so all four must hold before MainActivity
     * opens.
     */
    fun tryProceed(activity: SplashActivity) {
        if (!activity.isFinishing && activity.hasPermission(2) && activity.isResumed) {
            activity.openMainActivity()
        } else {
            AppLog.log("No Permission Is Given!!")
        }
    }

    /**
     * A granted permission leads to openMainActivity, which still waits on isTimerFinished.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(logTag, "onActivityResult:")
        when {
            hasPermission(2) -> openMainActivity()
            else -> AppLog.log("Give Permission")
        }
    }

    @get:JvmName("isSplashResumed") // Activity has a hidden final isResumed()
    var isResumed = false
    /**
     * isTimerFinished is never reset to false. Once it is set, any later resume with the
     * permission granted proceeds on the first timer tick.
     */
    var isTimerFinished = false

    override fun onCreate(bundle: Bundle?) {
        // The flag is set before super.onCreate, so the base class already sees it as true during
        // its own onCreate.
        preCreateFlag = true
        super.onCreate(bundle)
        setContentView(R.layout.activity_splash)

        val app = application as App
        // The same lambda goes to InterAdListener and also as the last argument below. Whichever
        // path runs it sets the timer flag only if the activity is resumed and permitted at that
        // moment; otherwise the timer still decides.
        val onComplete = {
            AppLog.log("loadSplashInter completed")
            if (!this.isFinishing && hasPermission(2) && isResumed) {
                isTimerFinished = true
                openMainActivity()
            }
        }
        AppLog.log("Inter 123 OnAdLoaded  before")
        a(
            app,
            ADUnitPlacements.INTER_ON_BACK_MEDIA_AD,
            false,
            InterAdListener(app, onComplete),
            NoOpAdCallback,
            onComplete
        )

        val callback = ActivityPermissionCallback(this)
        // Any stale pending callback is cleared. The new one is then either called at once with
        // true or stored until the permission result arrives.
        pendingPermissionCallback = null
        if (hasPermission(2)) {
            callback(true)
        } else {
            pendingPermissionCallback = callback
            ActivityCompat.requestPermissions(this, arrayOf(getPermissionString(2)), permissionRequestCode)
            val config = getConfig()
            // Each request issued here raises the stored app_permission_count by one, for example
            // from 0 to 1.
            val count = config.getPermissionCount() + 1
            PrefsWriter.putInt(config.prefs, "app_permission_count", count)
        }
    }

    override fun onPause() {
        // isResumed is cleared first, so timer and ad callbacks that arrive during or after the
        // pause do not launch MainActivity.
        isResumed = false
        splashTimer.cancel()
        super.onPause()
    }

    /**
     * finish() after startActivity removes the splash screen from the back stack. Both steps are
     * skipped while paused or finishing, even when the timer has finished.
     */
    fun openMainActivity() {
        if (isTimerFinished) {
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            if (isResumed && !isFinishing) {
                startActivity(intent)
                finish()
            }
        } else {
            AppLog.log("No Loading...")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // This check runs for any request code and opens MainActivity only if the timer has
            // already finished.
            this.hasPermission(2) -> if (isTimerFinished) openMainActivity()
            else -> AppLog.log("Give Permission")

        }

        // Everything below handles only request code 2.
        if (requestCode != 2) {
            return
        }
        try {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // A grant calls openMainActivity, which still waits for isTimerFinished if the
                // timer is not done.
                openMainActivity()
                return
            }
            // When this check is true, a denial raises the count once more and returns early. The
            // rationale branch below then runs only when the check is false.
            if (BackgroundExecutor.isMarshmallowPlus()) {
                val config = getConfig()
                val count = config.getPermissionCount() + 1
                config.prefs.edit().putInt("app_permission_count", count).apply()
                // A count below 2 shows permission1 with one string. A count of 2 or more shows
                // permission2 with four strings joined by line separators and centred vertically.
                if (getConfig().getPermissionCount() < 2) {
                    (getCachedView(R.id.idImageViewPermissions) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.permission1
                        )
                    )
                    (getCachedView(R.id.idTextViewPermissions) as TextView).text =
                        this@SplashActivity.resources.getString(R.string.permissions)

                } else {
                    (getCachedView(R.id.idImageViewPermissions) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.permission2
                        )
                    )
                    (getCachedView(R.id.idTextViewPermissions) as TextView).text =
                        this@SplashActivity.resources.getString(R.string.permissions2)
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(System.getProperty("line.separator"))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(this@SplashActivity.resources.getString(R.string.permissions2_1))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(System.getProperty("line.separator"))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(this@SplashActivity.resources.getString(R.string.permissions2_2))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(System.getProperty("line.separator"))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(this@SplashActivity.resources.getString(R.string.permissions2_3))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).gravity = Gravity.CENTER_VERTICAL
                }
                return
            }
            // This is reached only when the check above is false. A denial with no rationale to
            // show stores show_dont_ask_permission as true, and isDontAskSet then picks which of
            // the two layouts to show.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_DENIED
                && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                getConfig().prefs.edit().putBoolean("show_dont_ask_permission", true).apply()
                if (getConfig().isDontAskSet()) {
                    (getCachedView(R.id.idImageViewPermissions) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.permission2
                        )
                    )
                    (getCachedView(R.id.idTextViewPermissions) as TextView).text =
                        this@SplashActivity.resources.getString(R.string.permissions2)
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(System.getProperty("line.separator"))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(this@SplashActivity.resources.getString(R.string.permissions2_1))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(System.getProperty("line.separator"))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(this@SplashActivity.resources.getString(R.string.permissions2_2))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(System.getProperty("line.separator"))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).append(this@SplashActivity.resources.getString(R.string.permissions2_3))
                    (getCachedView(R.id.idTextViewPermissions) as TextView).gravity = Gravity.CENTER_VERTICAL
                } else {
                    (getCachedView(R.id.idImageViewPermissions) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.permission1
                        )
                    )
                    (getCachedView(R.id.idTextViewPermissions) as TextView).text =
                        this@SplashActivity.resources.getString(R.string.permissions)
                }
            }
        } catch (th: Throwable) {
            // Any throwable here, including a cast of a missing view, is kept as a failed Result instead of
            // escaping the callback.
            Result.failure<Unit>(th)
        }
    }

    override fun onResume() {
        // isResumed is set before the timer starts, so its callbacks see the activity as resumed.
        isResumed = true
        splashTimer.start()
        super.onResume()
    }

    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Found views are cached in viewCache by id for the lifetime of the activity. A miss returns
     * null and is not stored, so a later call searches again. A null result makes the casts in
     * onRequestPermissionsResult throw, which the catch there absorbs.
     */
    fun getCachedView(viewId: Int): View? {
        val cached = viewCache[viewId]
        if (cached != null) {
            return cached
        }
        val view = findViewById<View>(viewId)
        return if (view?.also { newView ->
                viewCache[viewId] = newView
            } == null
        ) {
            null
        } else view
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
