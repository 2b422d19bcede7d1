/*
 * One click listener class serves the tracks screen, and an action id chosen per view selects what
 * a click does. The ids cover the header buttons, play/pause, opening the player, and the bottom
 * sheets for the queue and for adding tracks to a playlist. The queue sheet wires its add button
 * to a new listener with id 5, whose register builds the playlist sheet. That sheet's new-playlist
 * row uses id 6, which falls through to the default branch. The listener holds only the activity
 * and the id, and it reads MusicService's static queue and current track at click time.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.simplemobiletools.commons.views.MyRecyclerView
import app.clicks.ClickHandler
import app.ui.dialogs.NewPlaylistDialog
import models.Track
import app.playback.AppConfig
import app.tracks.actions.QueueAdapter
import helpers.BackgroundExecutor
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

/**
 * Action ids 0 to 5 have their own branches; any other id opens NewPlaylistDialog with
 * RefreshLibraryCallback.
 */
class TracksActivityClickListener(val activity: TracksActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onPrimaryActionClicked()
            1 -> activity.finish()
            2 -> {
                // If the service is not running, INIT is sent before PLAYPAUSE so the toggle
                // reaches an initialized service; both paths end with a play/pause toggle.
                if (!AppConfig.isServiceRunning(activity, MusicService::class.java)) {
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.INIT")
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                } else {
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                }
            }
            // Opens TrackActivity with no extras, unlike TracksOpenTrackTask, which adds the track
            // JSON and RESTART_PLAYER.
            3 -> activity.startActivity(Intent(activity, TrackActivity::class.java))
            4 -> {
                // This throws when no track is current, so the queue sheet opens only while a
                // track is loaded.
                MusicService.currentTrack!!
                val sheetView =
                    activity.layoutInflater.inflate(R.layout.bottom_sheet_dialog_playlist, null)
                // Each view is looked up by id in the freshly inflated layout. A missing id yields
                // null, and the non-null cast then throws.
                val recyclerView =
                    sheetView.findViewById<View>(R.id.queue_list) as MyRecyclerView
                val fastScroller =
                    sheetView.findViewById<View>(R.id.queue_fastscroller) as FastScroller
                val shuffleLabel =
                    sheetView.findViewById<View>(R.id.idShuffleRepeatTextView) as TextView
                val addToPlaylistButton =
                    sheetView.findViewById<View>(R.id.idAddQueueList) as ImageView
                // Every click inflates a new view and builds a new dialog; nothing is reused
                // between clicks.
                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(sheetView)
                val displayMetrics = activity.resources.displayMetrics
                // The sheet peeks at 88% of the screen height, e.g. 2000 px gives 1760 px.
                val sheetHeight = (displayMetrics.heightPixels.toDouble() * 0.88).toInt()
                // The behavior comes from the parent that setContentView created, so this must
                // follow setContentView.
                val bottomSheetBehavior = BottomSheetBehavior.from(sheetView.parent as View)
                // Starts fully expanded. The peek height is the size the sheet takes when dragged
                // down to its collapsed state.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.peekHeight = sheetHeight
                // On a newly inflated sheet this is normally null, so the adapter is built here
                // from the live queue list.
                val adapter = recyclerView.adapter
                if (adapter == null) {
                    val queue = MusicService.queue
                    recyclerView.adapter =
                        QueueAdapter(dialog, activity, queue, recyclerView) {}
                    // Plays the RecyclerView's layout animation once for this first fill.
                    recyclerView.scheduleLayoutAnimation()
                    // Scroll the queue to the track that is playing now
                    val currentIndex =
                        MusicService.queue.indexOfFirst { it.id == MusicService.currentTrack?.id }
                    // Index 0 is already at the top and -1 means the current track is not in the
                    // queue; neither scrolls.
                    if (currentIndex > 0) {
                        recyclerView.scrollToPosition(currentIndex)
                    }
                } else {
                    adapter.notifyDataSetChanged()
                }
                val shuffleText = activity.resources.getString(R.string.codding_shuffle)
                // Appends the queue size in brackets, e.g. a 12-track queue shows the string
                // resource followed by (12).
                shuffleLabel.text = "$shuffleText(${MusicService.queue.size})"
                (sheetView.findViewById<View>(R.id.idAddDeleteList) as ImageView)
                    .setOnClickListener(ClickHandler(activity, dialog))
                (sheetView.findViewById<View>(R.id.idLinearLayoutShuffleSong) as LinearLayout).setOnClickListener(
                    ClickHandler(activity, sheetView)
                )
                // Id 5 opens the add-to-playlist sheet for the whole current queue.
                addToPlaylistButton.setOnClickListener(TracksActivityClickListener(activity, 5))
                dialog.show()
            }

            // Passes the service's live queue list, so the playlist sheet works on the same Track
            // objects.
            5 -> register(MusicService.queue)
            else -> NewPlaylistDialog(activity, null, RefreshLibraryCallback.INSTANCE)
        }
    }

    // Shows the sheet for adding the given tracks to a playlist
    private fun register(tracks: ArrayList<Track>) {
        val sheetView = activity.layoutInflater.inflate(R.layout.bottom_sheet_add_playlist, null)
        val dialog = BottomSheetDialog(activity)

        // fastScroller and recyclerView are handed to LoadTracksPlaylistsTask together with the
        // tracks and the dialog.
        val newPlaylistRow = sheetView.findViewById<View>(R.id.idConstraintLayoutAddNewPlaylistOptions) as ConstraintLayout
        val fastScroller = sheetView.findViewById<View>(R.id.playlists_fastscroller_new) as FastScroller
        val recyclerView = sheetView.findViewById<View>(R.id.playlists_list_new) as MyRecyclerView

        // Id 6 has no branch of its own, so tapping this row goes to the default branch and its
        // NewPlaylistDialog.
        newPlaylistRow.setOnClickListener(TracksActivityClickListener(activity, 6))

        // The content is set before the load task starts, so the task receives views that are
        // already placed in the dialog.
        dialog.setContentView(sheetView)
        // Playlists load on the background executor; the sheet is shown without waiting for that
        // task.
        BackgroundExecutor.execute(LoadTracksPlaylistsTask(activity, sheetView, recyclerView, fastScroller, tracks, dialog))
        dialog.show()
    }
}
