/*
 * Albums tab: loadItems, run off the main thread by TabFragmentView.refreshItems, reads all
 * albums, stores the saved album sorting on Album and sorts the list. showItems then sets a new
 * AlbumsAdapter on the main thread, and each tap is handed to a fresh AlbumClickHandler.
 */
package musicplayer.audioplayer.mp3player.musicapps.fragments

import models.ListItem
import android.content.Context
import android.util.AttributeSet
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView
import app.tracks.actions.AlbumsAdapter
import com.simplemobiletools.commons.views.MyRecyclerView
import models.Album
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumClickHandler

/** The albums tab. */
class AlbumsFragment(context: Context, attributeSet: AttributeSet) : TabFragmentView(context, attributeSet) {
    override fun loadItems(): ArrayList<Album> {
        val albums = AppConfig.getAlbums(context)
        // Set before sort() so the sort sees the current setting; the value sits on Album itself,
        // so it applies to every Album list sorted afterwards.
        Album.sortFlags = AppConfig.getConfig(context).albumSorting
        albums.sort()
        return albums
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        val list = findCachedViewById(R.id.albums_list) as MyRecyclerView
        list.adapter = AlbumsAdapter(activity, items as ArrayList<Album>, list) { AlbumClickHandler(activity).invoke(it as ListItem) }
    }
}
