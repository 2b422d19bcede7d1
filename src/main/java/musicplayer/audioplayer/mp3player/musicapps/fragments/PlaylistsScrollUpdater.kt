package musicplayer.audioplayer.mp3player.musicapps.fragments

import app.tracks.actions.PlaylistsAdapter
import com.simplemobiletools.commons.views.MyRecyclerView
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

class PlaylistsScrollUpdater(
    val fragment: PlaylistsFragment,
) : Function1<Int, Unit> {
    /**
     * position is the adapter position. getOrNull turns an out-of-range position into empty popup text
     * instead of throwing.
     */
    override fun invoke(position: Int) {
        val playlist =
            ((fragment.findCachedViewById(R.id.playlists_list) as MyRecyclerView)
                .adapter as PlaylistsAdapter).playlists.getOrNull(position)
        (fragment.findCachedViewById(R.id.playlists_fastscroller) as FastScroller).setText(
            playlist?.title ?: ""
        )
    }
}
