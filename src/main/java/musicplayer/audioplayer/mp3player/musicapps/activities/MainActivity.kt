package musicplayer.audioplayer.mp3player.musicapps.activities

import android.os.Bundle
import android.view.View
import app.playback2.TabFragmentView
import app.ui.actions2.ActivityHost
import app.ui.actions2.MainPageChangeListener
import app.ui.actions2.TabSelectedHandler
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.views.MyViewPager
import musicplayer.audioplayer.mp3player.musicapps.R

/** The main screen: the library's tabs over a pager. */
class MainActivity : ActivityHost() {
    val logTag = "MainActivity"
    private val viewCache = HashMap<Int, View>()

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

    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun getTabFragments(): List<TabFragmentView?> {
        val pager = findCachedViewById(R.id.viewpager) as MyViewPager
        return (0 until pager.childCount).map { pager.getChildAt(it) as? TabFragmentView }
    }

    companion object {
        const val COMPANION_ID = 0
        const val STATE = 0
    }
}
