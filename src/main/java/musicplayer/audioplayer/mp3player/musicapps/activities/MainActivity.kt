package musicplayer.audioplayer.mp3player.musicapps.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import app.playback.AppConfig
import app.playback2.TabFragmentView
import app.tracks.actions.TabsPagerAdapter
import app.ui.actions2.ActivityHost
import app.ui.actions2.InitQueueIfNotEmpty
import app.ui.actions2.MainPageChangeListener
import app.ui.actions2.TabSelectedHandler
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.views.MyViewPager
import helpers.BackgroundExecutor
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import playlists.ChangeSortingDialog

/** The main screen: the library's tabs over a pager. */
class MainActivity : ActivityHost() {
    val logTag = "MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findCachedViewById(R.id.viewpager) as MyViewPager
        val pages = TabsPagerAdapter(this)
        pager.adapter = pages
        // Every tab stays loaded, so switching tabs shows its list at once.
        pager.offscreenPageLimit = pages.count - 1
        pager.addOnPageChangeListener(MainPageChangeListener(this))

        val tabs = findCachedViewById(R.id.main_tabs_holder) as TabLayout
        for (position in 0 until pages.count) {
            tabs.addTab(tabs.newTab().setText(pages.getPageTitle(position)))
        }
        val onTabSelected = TabSelectedHandler(this)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelected.invoke(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The saved queue comes back, unless the service already plays one.
        if (!MusicService.isInitialized) BackgroundExecutor.execute(InitQueueIfNotEmpty(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /** Sort: the sort sheet of the shown tab (its position is the sheet's sorting type). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.sort) {
            return super.onOptionsItemSelected(item)
        }
        val pager = findCachedViewById(R.id.viewpager) as MyViewPager
        ChangeSortingDialog(this, pager.currentItem) {
            getTabFragments().forEach { it?.refreshItems() }
        }
        return true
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
                AppConfig.playTracks(this, tracks) {
                    val intent = Intent(this, MusicService::class.java)
                    intent.action = "musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK"
                    intent.putExtra("track_id", first.id)
                    startService(intent)
                }
            }
        }
    }

    companion object {
        const val COMPANION_ID = 0
        const val STATE = 0
        const val initMarker = 0
    }
}
