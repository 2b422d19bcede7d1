/*
 * Supplies five tab pages. Each page is inflated from a layout, added to the container and set up
 * as a TabFragmentView with the activity and theme colors. The inflated view itself is the page
 * key: isViewFromObject matches it and destroyItem removes it.
 */
package app.tracks.actions

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView
import app.ui.actions.ActivityHost
import extensions.ContextUtils
import musicplayer.audioplayer.mp3player.musicapps.R

class TabsPagerAdapter(private val activity: ActivityHost) : PagerAdapter() {

    override fun getCount() = 5

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * The title array is rebuilt on each call, and a position outside 0 to 4 throws from the array
     * index.
     */
    override fun getPageTitle(position: Int) = arrayOf(activity.getString(R.string.tracks_songs), activity.getString(R.string.playlists), activity.getString(R.string.folderName), activity.getString(R.string.albums), activity.getString(R.string.artist))[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Position 4, and any other position the when does not match, falls back to the artists
        // layout.
        var layout = R.layout.fragment_artists
        when (position) {
            0 -> layout = (R.layout.fragment_tracks)
            1 -> layout = (R.layout.fragment_playlists)
            2 -> layout = (R.layout.fragment_folders)
            3 -> layout = (R.layout.fragment_albums)
        }
        val view = activity.layoutInflater.inflate(layout, container, false)
        container.addView(view)

        // This cast requires the root of every inflated layout to implement TabFragmentView, or it
        // throws ClassCastException.
        val tabView = view as TabFragmentView
        tabView.setupFragment(activity)

        // Text color comes from the app config and the accent color from the primary color.
        tabView.setupColors(AppConfig.getConfig(activity).textColor, ContextUtils.getPrimaryColor(activity))
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)
}
