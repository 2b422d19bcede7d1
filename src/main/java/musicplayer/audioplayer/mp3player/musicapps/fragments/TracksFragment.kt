/*
 * Songs tab: loadItems, off the main thread, loads the device's tracks, applies the saved track
 * sorting through Track.setSorting and sorts them. showItems keeps the result in tracks and then
 * either creates the TracksAdapter or hands the new list to the existing one.
 */
package musicplayer.audioplayer.mp3player.musicapps.fragments

import android.content.Context
import android.util.AttributeSet
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView
import app.tracks.actions.TracksAdapter
import com.simplemobiletools.commons.views.MyRecyclerView
import models.Track
import musicplayer.audioplayer.mp3player.musicapps.R

/** The songs tab: every song on the device, in the chosen order. */
class TracksFragment(context: Context, attributeSet: AttributeSet) : TabFragmentView(context, attributeSet) {
    /** The songs shown, which the selection tasks look up rows in. */
    @JvmField
    var tracks = ArrayList<Track>()

    override fun loadItems(): ArrayList<Track> {
        val tracks = AppConfig.loadTracks(context)
        Track.setSorting(AppConfig.getConfig(context).trackSorting)
        tracks.sort()
        return tracks
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        // Replaced before the adapter is touched, so lookups in tracks match the list being shown.
        tracks = items as ArrayList<Track>
        val list = findCachedViewById(R.id.tracks_list) as MyRecyclerView
        val adapter = list.adapter as? TracksAdapter
        // Only the first show builds an adapter; later refreshes reuse it through updateItems
        // instead of replacing it.
        if (adapter == null) {
            list.adapter = TracksAdapter(activity, items as ArrayList<Track>, false, list) {}
        } else {
            TracksAdapter.updateItems(adapter, items as ArrayList<Track>, null, false, 6)
        }
    }
}
