package app.ui.actions

import android.view.View
import com.simplemobiletools.commons.views.MyRecyclerView
import app.tracks.actions.PlaylistsAdapter
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

class PlaylistFastScrollerBinder(
    private val playlistsSheet: View,
    private val scroller: FastScroller
) : Function1<Int, Unit> {
    /**
     * Sets the scroller bubble to playlist n's name; a position outside the list shows an empty
     * label.
     */
    override fun invoke(n: Int) {
        val adapter = (playlistsSheet.findViewById<View>(R.id.playlists_list_new) as MyRecyclerView)
            .adapter as PlaylistsAdapter
        val playlist = adapter.playlists.getOrNull(n)
        val string = playlist?.title ?: ""
        scroller.setText(string)
    }
}
