package app.tracks.actions

import android.view.View
import com.simplemobiletools.commons.views.MyRecyclerView
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

/**
 * Looks up the playlists list under rootView on every call. A missing or wrong adapter throws.
 */
class ViewPlaylistScrollBinderAlt(
    private val rootView: View,
    private val fastScroller: FastScroller
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        val list =
            rootView.findViewById<MyRecyclerView>(R.id.playlists_list_new).adapter as PlaylistsAdapter
        // An out-of-range pos gives an empty label rather than an exception.
        val item = list.playlists.getOrNull(pos)
        fastScroller.setText(item?.title ?: "")
    }
}
