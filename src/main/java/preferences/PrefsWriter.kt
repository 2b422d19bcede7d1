/*
 * Each writer opens an editor, puts one value under key and calls apply(), which updates memory at
 * once and writes to disk asynchronously without reporting failure.
 */
package preferences

import android.content.SharedPreferences

object PrefsWriter {
    @JvmStatic
    fun putInt(prefs: SharedPreferences, key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
