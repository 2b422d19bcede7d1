/*
 * Folders tab: loadItems reads the folders and sorts them by Folder's own ordering, with no user
 * sorting setting, and showItems sets a new FolderAdapter on each refresh.
 */
package musicplayer.audioplayer.mp3player.musicapps.fragments

import android.content.Context
import android.util.AttributeSet
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView
import app.tracks.actions.FolderAdapter
import com.simplemobiletools.commons.views.MyRecyclerView
import models.Folder
import musicplayer.audioplayer.mp3player.musicapps.R

/** The folders tab: each folder that holds songs, with their number. */
class FoldersFragment(context: Context, attributeSet: AttributeSet) : TabFragmentView(context, attributeSet) {
    override fun loadItems(): ArrayList<Folder> {
        val folders = AppConfig.getFolders(context)
        folders.sort()
        return folders
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        val list = findCachedViewById(R.id.folders_list) as MyRecyclerView
        // The click callback is empty, so this fragment starts nothing when a folder is tapped.
        list.adapter = FolderAdapter(activity, items as ArrayList<Folder>, list) {}
    }
}
