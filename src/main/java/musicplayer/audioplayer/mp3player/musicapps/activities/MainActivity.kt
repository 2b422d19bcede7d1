/*
 * Hosts the library tabs in a pager, wires the tab strip and the current-track bar, and responds
 * to EventBus events for the sleep timer, library refreshes and track changes. onCreate builds the
 * pager adapter first, because both the tab titles and the offscreen limit come from its page
 * count. It then restores the saved queue when the service is not yet initialized, registers with
 * EventBus and may offer the rating sheet. The options menu opens search, settings or the sort
 * sheet for the shown tab. shuffleTracks loads every track in the background and hands a shuffled
 * queue to the service.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.fragments.TabFragmentView
import app.tracks.actions.TabsPagerAdapter
import app.ui.actions.ActivityHost
import app.ui.actions.MainActivityClickListener
import app.ui.actions.RateButtonListener
import app.ui.actions.RatingChangeListener
import app.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.actions.InitQueueIfNotEmpty
import app.ui.actions.MainPageChangeListener
import app.ui.actions.TabSelectedHandler
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.views.MyViewPager
import helpers.BackgroundExecutor
import models.CurrentTrackEvent
import models.ProgressEvent
import models.RefreshedEvent
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playlists.ChangeSortingDialog
import t8.c_2

/** The main screen: the library's tabs over a pager. */
class MainActivity : ActivityHost() {
    @JvmField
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
        // Tabs are added in page order, so tab index N and pager page N name the same tab.
        for (position in 0 until pages.count) {
            tabs.addTab(tabs.newTab().setText(pages.getPageTitle(position)))
        }
        val onTabSelected = TabSelectedHandler(this)
        // Only a selection acts; reselecting a tab or leaving it does nothing.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelected.invoke(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The saved queue comes back, unless the service already plays one.
        if (!MusicService.isInitialized) BackgroundExecutor.execute(InitQueueIfNotEmpty(this))
        // Registration follows the pager and tab setup, because libraryChanged and the other
        // handlers look up those views.
        EventBus.getDefault().register(this)
        // Each MainActivityClickListener kind number selects one action; the current-track bar's
        // four slots get kinds 2, 0, 5 and 3, in that order.
        findCachedViewById(R.id.main_sleep_timer_stop)!!.setOnClickListener(MainActivityClickListener(this, 4))
        (findCachedViewById(R.id.current_track_bar) as CurrentTrackBar).setListeners(MainActivityClickListener(this, 2),
            MainActivityClickListener(this, 0), MainActivityClickListener(this, 5), MainActivityClickListener(this, 3))
        // Runs on every onCreate, so a configuration change that recreates the activity also
        // counts toward the rating threshold.
        offerRating()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The sleep timer's countdown; 0 seconds (ended or stopped) hides it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sleepTimerChanged(event: ProgressEvent) {
        (findCachedViewById(R.id.main_sleep_timer_value) as TextView).text = CommonUtils.formatDuration(event.seconds, false, 1)
        // Only an exact 0 hides the holder; for example 59 shows the formatted countdown and keeps
        // the holder visible.
        findCachedViewById(R.id.main_sleep_timer_holder)!!.visibility = if (event.seconds == 0) View.GONE else View.VISIBLE
    }

    /** A playlist or the library changed: every tab loads its items again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun libraryChanged(event: RefreshedEvent) {
        // Pager children that are not a TabFragmentView come back null and are skipped.
        getTabFragments().forEach { it?.refreshItems() }
    }

    /** The songs tab marks the playing song. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChanged(event: CurrentTrackEvent) {
        (findCachedViewById(R.id.tracks_list) as? RecyclerView)?.adapter?.notifyDataSetChanged()
    }

    /**
     * Counts this start; once the count reaches Remote Config's rating_remote_counter, the rating
     * sheet is offered and the count starts again. Never after the user rated or dismissed it.
     */
    private fun offerRating() {
        val config = AppConfig.getConfig(this)
        // Once either flag is set, offers stop for good, because nothing here resets them.
        if (config.isRateDone || config.isRateDismissed) {
            return
        }
        // The count rises before the check: with a threshold of 3, starts 1 and 2 return, start 3
        // shows the sheet and resets the count, and the next offer comes three starts later.
        config.rateShownCount = config.rateShownCount + 1
        // If the fetched value is 0 or less, the count (at least 1 here) is never below it, so the
        // sheet is offered on every start.
        if (config.rateShownCount < c_2.a().getLong("rating_remote_counter")) {
            return
        }
        // The reset happens before the sheet is shown, so the next offer needs a full new count
        // whatever the user does with this sheet.
        config.rateShownCount = 0
        val view = layoutInflater.inflate(R.layout.rating_dialog_layout, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        val rateBtn = view.findViewById<Button>(R.id.rateBtnID)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        rateBtn.setOnClickListener(RateButtonListener(rateBtn, this, ratingBar, this, dialog))
        // The rate button starts disabled, which matches a rating bar with no stars chosen.
        disableButton(rateBtn)
        ratingBar.onRatingBarChangeListener = RatingChangeListener(this, this, rateBtn, view.findViewById<ImageView>(R.id.emoji_ID),
            view.findViewById<TextView>(R.id.text1ID), view.findViewById<TextView>(R.id.text2ID), ratingBar)
        // Only cancelling the sheet (back or a tap outside) marks it dismissed; this handler does
        // not cover other ways of closing it.
        dialog.setOnCancelListener { config.isRateDismissed = true }
        dialog.show()
    }

    /** The rating sheet's button: enabled once a star is chosen. */
    fun enableButton(button: Button) {
        button.isEnabled = true
        button.setTextColor(getColor(R.color.white))
        button.backgroundTintList = getColorStateList(R.color.new_app_color_green_shade)
    }

    /**
     * The counterpart of enableButton: clicks are blocked, the text turns grey and the default
     * background tint is restored.
     */
    fun disableButton(button: Button) {
        button.isEnabled = false
        button.setTextColor(getColor(R.color.grey))
        button.backgroundTintList = getColorStateList(R.color.default_background_color)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    /** Sort: the sort sheet of the shown tab (its position is the sheet's sorting type). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search and settings are handled first; any item other than sort falls through to the
        // superclass.
        if (item.itemId == R.id.search) {
            startActivity(Intent(this, SearchActivity::class.java))
            return true
        }
        if (item.itemId == R.id.settings) {
            // Settings goes through the same MainActivityClickListener kind 1 as a view click,
            // passing the item's action view.
            MainActivityClickListener(this, 1).onClick(item.actionView)
            return true
        }
        if (item.itemId != R.id.sort) {
            return super.onOptionsItemSelected(item)
        }
        val pager = findCachedViewById(R.id.viewpager) as MyViewPager
        // The sheet's callback calls libraryChanged directly with a new event, so every tab
        // reloads without a trip through EventBus.
        ChangeSortingDialog(this, pager.currentItem) { libraryChanged(RefreshedEvent()) }
        return true
    }

    /**
     * Entries follow the pager's view-child order, with null where a child is not a
     * TabFragmentView.
     */
    fun getTabFragments(): List<TabFragmentView?> {
        val pager = findCachedViewById(R.id.viewpager) as MyViewPager
        return (0 until pager.childCount).map { pager.getChildAt(it) as? TabFragmentView }
    }

    /**
     * The songs tab's shuffle icon: shuffle is turned on and the songs, in random order, become
     * the queue, which plays from its first track.
     */
    fun shuffleTracks(imageView: ImageView) {
        // Loading and shuffling run off the UI thread; the config change, saveQueue and the
        // service start happen back on it.
        BackgroundExecutor.execute {
            val tracks = AppConfig.loadTracks(this)
            tracks.shuffle()
            runOnUiThread {
                // When the library is empty, the code returns before shuffle is enabled, so
                // nothing changes.
                val first = tracks.firstOrNull() ?: return@runOnUiThread
                AppConfig.getConfig(this).setShuffleEnabled(true)
                // The PLAY_TRACK intent is sent from saveQueue's callback and names the first
                // track of the shuffled list.
                AppConfig.saveQueue(this, tracks) {
                    val intent = Intent(this, MusicService::class.java)
                    intent.action = "musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK"
                    intent.putExtra("track_id", first.id)
                    startService(intent)
                }
            }
        }
    }
}
