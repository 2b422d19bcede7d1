/*
 * Binds a list of FileItem to plain TextView rows of a RecyclerView; the list is read as given and
 * never changed here.
 */
package app.ui.actions

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.views.MyRecyclerView

import app.files.FileItem

/**
 * Rows of the folder picker: each shows an item's name; a click hands the item to itemClick.
 */
class FilePickerAdapter(
    val activity: Activity,
    val items: List<FileItem>,
    val recyclerView: MyRecyclerView,
    val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    /**
     * There is only one view type, and every row is created as a bare TextView, which
     * onBindViewHolder relies on when it casts itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item.name
        // A new listener is set on each bind, replacing the one from the row's previous item, so a
        // recycled row always passes its current item.
        holder.itemView.setOnClickListener { itemClick(item) }
    }
}
