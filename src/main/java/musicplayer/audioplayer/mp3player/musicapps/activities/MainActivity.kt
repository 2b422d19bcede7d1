package musicplayer.audioplayer.mp3player.musicapps.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.playback.AppConfig
import app.playback2.TabFragmentView
import app.ui.actions2.ActivityHost
import app.ui.actions2.MainPageChangeListener
import app.ui.actions2.TabSelectedHandler
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.views.MyViewPager
import helpers.BackgroundExecutor
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService

/** The main screen: the library's tabs over a pager. */
class MainActivity : ActivityHost() {
    val logTag = "MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findCachedViewById(R.id.viewpager) as MyViewPager
        pager.addOnPageChangeListener(MainPageChangeListener(this))

        // The pages (TabsPagerAdapter's tab views) join once their list adapters build.
        val tabs = findCachedViewById(R.id.main_tabs_holder) as TabLayout
        for (title in intArrayOf(R.string.tracks_songs, R.string.playlists, R.string.folderName, R.string.albums, R.string.artist)) {
            tabs.addTab(tabs.newTab().setText(title))
        }
        val onTabSelected = TabSelectedHandler(this)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelected.invoke(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun getTabFragments(): List<TabFragmentView?> {
        val pager = findCachedViewById(R.id.viewpager) as MyViewPager
        return (0 until pager.childCount).map { pager.getChildAt(it) as? TabFragmentView }
    }

    /**
     * The songs tab's shuffle icon: shuffle is turned on and the songs, in random order, become
     * the queue, which plays from its first track.
     */
    fun shuffleTracks(imageView: ImageView) {
        BackgroundExecutor.execute {
            val tracks = AppConfig.loadTracks(this)
            tracks.shuffle()
            runOnUiThread {
                val first = tracks.firstOrNull() ?: return@runOnUiThread
                AppConfig.getConfig(this).setShuffleEnabled(true)
                MusicService.queue = tracks
                val intent = Intent(this, MusicService::class.java)
                intent.action = "musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK"
                intent.putExtra("track_id", first.id)
                startService(intent)
            }
        }
    }

    companion object {
        const val COMPANION_ID = 0
        const val STATE = 0
        const val initMarker = 0
    }
}
