/*
 * Base of every tab view. The host calls setupFragment, which stores the activity and starts
 * refreshItems. refreshItems runs the subclass's loadItems on BackgroundExecutor and posts
 * showItems with the result to the UI thread. findCachedViewById remembers child lookups, so
 * repeated refreshes skip findViewById.
 */
package musicplayer.audioplayer.mp3player.musicapps.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.ui.actions.ActivityHost
import helpers.BackgroundExecutor

/**
 * The root view of one tab of the main screen. It loads its items off the main thread and shows
 * them in its list once loaded.
 */
abstract class TabFragmentView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    /**
     * Must be set through setupFragment before refreshItems or showItems runs; reading it earlier
     * throws.
     */
    lateinit var activity: ActivityHost
    private val viewCache = HashMap<Int, View>()

    /**
     * Only views that were found are cached; a missing id returns null and is searched for again
     * on the next call.
     */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    open fun setupFragment(activity: ActivityHost) {
        this.activity = activity
        refreshItems()
    }

    /** Loads the items again, for example after the sorting changed. */
    fun refreshItems() {
        // Each call posts its own showItems, so after two quick refreshes both reach the list and
        // the one that finishes loading last is shown.
        BackgroundExecutor.execute {
            val items = loadItems()
            activity.runOnUiThread { showItems(items) }
        }
    }

    abstract fun loadItems(): ArrayList<*>

    abstract fun showItems(items: ArrayList<*>)

    open fun setupColors(textColor: Int, adjustedPrimaryColor: Int) {}

    open fun onTabChanged() {}
}
