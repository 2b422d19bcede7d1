/*
 * The private constructor only inflates the layout; each public constructor adds its rows through
 * showMessage and then shows the dialog. Rows are appended in call order. The dialog shows this
 * same view, so rows added after show still appear.
 */
package app.ui.dialogs

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.simplemobiletools.commons.views.MyTextView

import musicplayer.audioplayer.mp3player.musicapps.R

import java.io.File

/**
 * The properties of the selected files: name, path and size of one file, or the count and total
 * size of several. Other rows come from showMessage (TaskRunnable kind 5 adds GPS coordinates).
 */
class PropertiesDialog private constructor(val activity: Activity) {
    private val view: View = activity.layoutInflater.inflate(R.layout.dialog_properties, null)
    private val holder: LinearLayout = view.findViewById(R.id.properties_holder)

    constructor(activity: Activity, path: String, countHiddenItems: Boolean) : this(activity) {
        val file = File(path)
        showMessage(R.string.name, file.name, 0)
        showMessage(R.string.path, path, 0)
        // File.length is 0 for a path that does not exist, and its value for a folder is
        // unspecified.
        showMessage(R.string.size, Formatter.formatShortFileSize(activity, file.length()), 0)
        show()
    }

    constructor(activity: Activity, paths: List<String>, countHiddenItems: Boolean) : this(activity) {
        showMessage(R.string.items_selected, paths.size.toString(), 0)
        // The total is the sum of each file's length, formatted once, e.g. two 1 MB files show
        // about 2 MB.
        showMessage(R.string.size, Formatter.formatShortFileSize(activity, paths.sumOf { File(it).length() }), 0)
        show()
    }

    /** Adds a row: the label's string, the value, and the view id the row gets when not 0. */
    fun showMessage(labelId: Int, value: String, viewId: Int) {
        // Inflating against holder without attaching gives the row holder's layout params; addView
        // then attaches it.
        val row = activity.layoutInflater.inflate(R.layout.property_item, holder, false)
        row.findViewById<MyTextView>(R.id.property_label).setText(labelId)
        row.findViewById<MyTextView>(R.id.property_value).text = value
        // 0 keeps the inflated id, so only rows that later code must find get one.
        if (viewId != 0) {
            row.id = viewId
        }
        holder.addView(row)
    }

    private fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.properties)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
