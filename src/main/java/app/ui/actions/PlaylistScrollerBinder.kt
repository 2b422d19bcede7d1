/*
 * Shows the title of the playlist at a scroll position on the supplied fast scroller, using the
 * adapter of the playlists list found in the root view.
 */
package app.ui.actions

import android.view.View
import app.tracks.actions.PlaylistsAdapter
import com.simplemobiletools.commons.views.MyRecyclerView
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

class PlaylistScrollerBinder(
    private val rootView: View,
    private val fastScroller: FastScroller
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // The cast throws if the adapter is missing or is not a PlaylistsAdapter.
        val list =
            rootView.findViewById<MyRecyclerView>(R.id.playlists_list_new).adapter as PlaylistsAdapter
        val item = list.playlists.getOrNull(pos)
        fastScroller.setText(item?.title ?: "")
    }
}
