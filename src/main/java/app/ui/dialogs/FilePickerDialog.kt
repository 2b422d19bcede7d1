/*
 * Keeps the open folder in currentPath and rebuilds the list and breadcrumbs from the file system
 * on each tryUpdateItems call. FilePickerCallback, the breadcrumb handler a and
 * ShowHiddenFoldersAction all trigger that call after changing currentPath or isHidden. The dialog
 * itself has only a cancel button.
 */
package app.ui.dialogs

import android.app.Activity
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.simplemobiletools.commons.views.Breadcrumbs
import com.simplemobiletools.commons.views.MyRecyclerView
import java.io.File

import app.files.FileItem
import app.ui.actions.FilePickerAdapter
import musicplayer.audioplayer.mp3player.musicapps.R

/**
 * Folder picker: lists the folders of currentPath under its breadcrumbs; a row opens that folder,
 * a breadcrumb goes back to it. Hidden folders show only once isHidden is set (ClickHandler kind 3).
 * TaskRunnable kind 4 reads the flags below, lastPath and scrollStates.
 */
class FilePickerDialog(val activity: Activity, var currentPath: String) : Breadcrumbs.b_2 {
    var isHidden = false
    var isCancelled = false
    // Set until the first list is shown.
    var pathChanged = true
    var lastPath = ""
    val scrollStates = HashMap<String, Parcelable?>()
    val dialogView: View = activity.layoutInflater.inflate(R.layout.dialog_filepicker, null)

    init {
        // The layout manager and breadcrumb listener are set before the first load, so the list
        // can lay out and breadcrumb clicks already reach a.
        dialogView.findViewById<MyRecyclerView>(R.id.filepicker_list).layoutManager = LinearLayoutManager(activity)
        dialogView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).w = this
        tryUpdateItems()
        AlertDialog.Builder(activity)
            .setView(dialogView)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun tryUpdateItems() {
        // listFiles returns null for an unreadable path or a non-folder, which yields an empty
        // list rather than a crash. Names starting with a dot count as hidden.
        val items = (File(currentPath).listFiles() ?: arrayOf())
            .filter { it.isDirectory && (isHidden || !it.name.startsWith(".")) }
            .mapTo(ArrayList()) { FileItem(it.absolutePath, it.name, true, 0, 0L, it.lastModified(), 0) }
        dialogView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).setBreadcrumb(currentPath)
        // A fresh adapter and callback are built on every load. All entries are folders, so the
        // order is by lowercase name: "alarms" before "Music".
        dialogView.findViewById<MyRecyclerView>(R.id.filepicker_list).adapter = FilePickerAdapter(
            activity,
            items.sortedWith(compareBy(FoldersFirstKey, NameKey)),
            dialogView.findViewById(R.id.filepicker_list),
            FilePickerCallback(this)
        )
    }

    /**
     * Only ever shows the placeholder; nothing here hides it again.
     */
    fun showEmptyView() {
        dialogView.findViewById<TextView>(R.id.filepicker_placeholder).visibility = View.VISIBLE
    }

    // A breadcrumb click: id 0 is "/", id n the n-th folder of currentPath.
    override fun a(id: Int) {
        // With currentPath "/storage/emulated/0" and id 2 the kept parts are storage and emulated,
        // giving "/storage/emulated"; id 0 gives "/".
        currentPath = "/" + currentPath.split("/").filter { it.isNotEmpty() }.take(id).joinToString("/")
        tryUpdateItems()
    }
}
