package app.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /** Shows text in a plain dialog with an OK button. */
    @JvmStatic
    fun showText(activity: Activity, text: String) {
        AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }
}
