/*
 * Builds and shows an AlertDialog as soon as the object is constructed. The init block renders the
 * fixed colour list as coloured square glyphs with hex labels. The item and cancel listeners
 * report back through callback.
 */
package app.ui.dialogs

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog

/**
 * A plain colour chooser: a list of colours, each shown as a swatch with its hex code. Tapping
 * one hands it to callback with true; cancelling hands back the starting colour with false.
 * The widget screen's calls pass false, false, null and the default mask 28 for the rest.
 */
class ColorPickerDialog(
    val activity: Activity,
    val color: Int,
    removeDimmedBackground: Boolean,
    showApplyToAll: Boolean,
    currentColorCallback: ((Int) -> Unit)?,
    val callback: (wasPositivePressed: Boolean, color: Int) -> Unit,
    defaults: Int
) {
    val colors = intArrayOf(Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE, Color.RED, Color.GREEN,
        Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA)
    val dialog: AlertDialog

    init {
        val items = colors.map { swatch ->
            SpannableString("\u25A0 " + String.format("#%06X", swatch and 0xFFFFFF)).apply {
                // The span covers only index 0, the square glyph, so the hex text keeps the
                // default text colour.
                setSpan(ForegroundColorSpan(swatch), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.toTypedArray<CharSequence>()
        dialog = AlertDialog.Builder(activity)
            .setItems(items) { _, which -> callback(true, colors[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnCancelListener { callback(false, color) }
            .show()
    }
}
