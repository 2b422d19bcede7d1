package app.tracks.actions

import android.view.View
import com.simplemobiletools.commons.views.MyRecyclerView
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

/**
 * Supplies the fast-scroller label for pos. The cast throws if the list has no PlaylistsAdapter
 * attached.
 */
class RecyclerPlaylistScrollBinderB(
    private val playlistsList: MyRecyclerView,
    private val rootView: View
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        val list = playlistsList.adapter as PlaylistsAdapter
        // An out-of-range pos gives an empty label rather than an exception.
        val item = list.playlists.getOrNull(pos)
        rootView.findViewById<FastScroller>(R.id.playlists_fastscroller_new).setText(item?.title ?: "")
    }
}
