package app.ui.dialogs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.views.Breadcrumbs
import com.simplemobiletools.commons.views.MyRecyclerView
import java.io.File

import musicplayer.audioplayer.mp3player.musicapps.R

/**
 * Folder picker: lists the folders of currentPath under its breadcrumbs; a row opens that folder,
 * a breadcrumb goes back to it. Hidden folders show only once showHidden is set (ClickHandler kind 3).
 */
class FilePickerDialog(val activity: Activity, var currentPath: String) : Breadcrumbs.b_2 {
    var showHidden = false
    val dialogView: View = activity.layoutInflater.inflate(R.layout.dialog_filepicker, null)

    init {
        dialogView.findViewById<MyRecyclerView>(R.id.filepicker_list).layoutManager = LinearLayoutManager(activity)
        dialogView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).w = this
        tryUpdateItems()
        AlertDialog.Builder(activity)
            .setView(dialogView)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun tryUpdateItems() {
        val folders = (File(currentPath).listFiles() ?: arrayOf())
            .filter { it.isDirectory && (showHidden || !it.name.startsWith(".")) }
            .sortedBy { it.name.lowercase() }
        dialogView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).setBreadcrumb(currentPath)
        dialogView.findViewById<MyRecyclerView>(R.id.filepicker_list).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = folders.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val folder = folders[position]
                (holder.itemView as TextView).text = folder.name
                holder.itemView.setOnClickListener {
                    currentPath = folder.absolutePath
                    tryUpdateItems()
                }
            }
        }
    }

    // A breadcrumb click: id 0 is "/", id n the n-th folder of currentPath.
    override fun a(id: Int) {
        currentPath = "/" + currentPath.split("/").filter { it.isNotEmpty() }.take(id).joinToString("/")
        tryUpdateItems()
    }
}
