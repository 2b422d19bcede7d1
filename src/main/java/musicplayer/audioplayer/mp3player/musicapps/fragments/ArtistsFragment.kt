package musicplayer.audioplayer.mp3player.musicapps.fragments

import android.content.Context
import android.util.AttributeSet
import app.playback.AppConfig
import app.playback2.TabFragmentView
import app.tracks.actions.ArtistsAdapter
import com.simplemobiletools.commons.views.MyRecyclerView
import models.Artist2
import musicplayer.audioplayer.mp3player.musicapps.R

/** The artists tab. */
class ArtistsFragment(context: Context, attributeSet: AttributeSet) : TabFragmentView(context, attributeSet) {
    override fun loadItems(): ArrayList<Artist2> {
        val artists = AppConfig.getArtists(context)
        Artist2.sorting = AppConfig.getConfig(context).artistSorting
        artists.sort()
        return artists
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        val list = findCachedViewById(R.id.artists_list) as MyRecyclerView
        list.adapter = ArtistsAdapter(activity, items as ArrayList<Artist2>, list) {}
    }
}
