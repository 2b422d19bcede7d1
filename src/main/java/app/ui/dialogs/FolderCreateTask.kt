/*
 * mkdirs returns false when the folder already exists. So a name that is already taken shows the
 * same error toast as a refused permission or a failed create, and the dialog stays open.
 */
package app.ui.dialogs

import androidx.appcompat.app.AlertDialog
import extensions.ContextUtils
import java.io.File

import musicplayer.audioplayer.mp3player.musicapps.R

/** Creates the new folder once the storage access request is answered (ActionClickListener kind 0). */
class FolderCreateTask(val folderDialog: CreateFolderDialog, val path: String, val alertDialog: AlertDialog) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted && File(path).mkdirs()) {
            folderDialog.select(alertDialog, path)
        } else {
            ContextUtils.showToast(folderDialog.activity, R.string.unknown_error_occurred)
        }
    }
}
