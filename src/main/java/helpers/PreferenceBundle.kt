package helpers

import android.content.SharedPreferences

/** The app's preferences, with the permission-request state that the splash keeps. */
open class PreferenceBundle(val prefs: SharedPreferences) {
    fun getPermissionCount() = prefs.getInt("app_permission_count", 0)

    fun isDontAskSet() = prefs.getBoolean("show_dont_ask_permission", false)

    companion object {
        const val PREFS_KEY = "Prefs"
    }
}
