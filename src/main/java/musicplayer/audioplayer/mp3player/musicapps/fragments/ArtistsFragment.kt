/*
 * Artists tab: loadItems, run off the main thread by TabFragmentView, reads the artists, applies
 * the saved artist sorting through Artist.sorting and sorts them. showItems gives the list a new
 * ArtistsAdapter whose taps start AlbumsActivity.
 */
package musicplayer.audioplayer.mp3player.musicapps.fragments

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView
import app.tracks.actions.ArtistsAdapter
import com.google.gson.Gson
import com.simplemobiletools.commons.views.MyRecyclerView
import models.Artist
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity

/** The artists tab. */
class ArtistsFragment(context: Context, attributeSet: AttributeSet) : TabFragmentView(context, attributeSet) {
    override fun loadItems(): ArrayList<Artist> {
        val artists = AppConfig.getArtists(context)
        Artist.sorting = AppConfig.getConfig(context).artistSorting
        artists.sort()
        return artists
    }

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        val list = findCachedViewById(R.id.artists_list) as MyRecyclerView
        // A tapped artist opens its albums and songs.
        list.adapter = ArtistsAdapter(activity, items as ArrayList<Artist>, list) {
            // The artist travels as a Gson JSON string under the "artist" extra, so AlbumsActivity
            // has to parse it back into the same Artist class.
            activity.startActivity(Intent(activity, AlbumsActivity::class.java).putExtra("artist", Gson().toJson(it)))
        }
    }
}
