/*
 * Shows the new-folder dialog from its constructor. The OK button's ActionClickListener later
 * calls select, which reports the path and closes the dialog.
 */
package app.ui.dialogs

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.actions.ActivityHost

import musicplayer.audioplayer.mp3player.musicapps.R

/**
 * New-folder dialog inside currentPath. OK hands the typed name to ActionClickListener kind 0,
 * which creates the folder and calls select; callback receives the new folder's path.
 */
class CreateFolderDialog(val activity: ActivityHost, val currentPath: String, val callback: (String) -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_create_folder, null)
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.create_new_folder)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        alertDialog.show()
        // getButton only returns the button once show has run, and a listener set here replaces
        // the builder's auto-dismiss, so a failed create leaves the dialog open.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(view, this, alertDialog))
    }

    fun select(alertDialog: AlertDialog, path: String) {
        // Trailing slashes are dropped, e.g. "/sdcard/New/" becomes "/sdcard/New".
        callback(path.trimEnd('/'))
        alertDialog.dismiss()
    }
}
