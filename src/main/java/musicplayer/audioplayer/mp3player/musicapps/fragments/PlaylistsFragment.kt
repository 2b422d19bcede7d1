/*
 * Playlists tab: loadItems, on a background thread, reads every playlist from the database, fills
 * in each one's song count, applies the saved playlist sorting and sorts the list. showItems binds
 * the result, together with the fast scroller, to a new PlaylistsAdapter whose taps open
 * TracksActivity.
 */
package musicplayer.audioplayer.mp3player.musicapps.fragments

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView
import app.tracks.actions.PlaylistsAdapter
import com.google.gson.Gson
import com.simplemobiletools.commons.views.MyRecyclerView
import models.Playlist
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

/** The playlists tab: each playlist with its number of songs. */
class PlaylistsFragment(context: Context, attributeSet: AttributeSet) : TabFragmentView(context, attributeSet) {
    override fun loadItems(): ArrayList<Playlist> {
        // Copied into an ArrayList so it can be sorted in place and returned as the tab's items.
        val playlists = ArrayList(AppConfig.getPlaylistsDao(context).getAll())
        for (playlist in playlists) {
            // One count query per playlist, made before the sort so any order that reads
            // trackCount sees filled values; 20 playlists cost 20 queries on this background
            // thread.
            playlist.trackCount = AppConfig.getPlaylistItemDao(context).countByPlaylist(playlist.id)
        }
        Playlist.sorting = AppConfig.getConfig(context).playlistSorting
        playlists.sort()
        return playlists
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        val list = findCachedViewById(R.id.playlists_list) as MyRecyclerView
        val scroller = findCachedViewById(R.id.playlists_fastscroller) as FastScroller
        // A tapped playlist opens its songs.
        list.adapter = PlaylistsAdapter(activity, items as ArrayList<Playlist>, list, scroller, true) {
            // The playlist goes as Gson JSON under the "playlist" extra, including the trackCount
            // set in loadItems.
            activity.startActivity(Intent(activity, TracksActivity::class.java).putExtra("playlist", Gson().toJson(it)))
        }
    }
}
