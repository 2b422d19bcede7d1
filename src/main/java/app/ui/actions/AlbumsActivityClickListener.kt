/*
 * Handles the clicks on AlbumsActivity's controls with one listener class, whose constructor index
 * picks the behaviour. Index 0 closes the screen, 1 opens TrackActivity, 2 shows the play queue in
 * a bottom sheet, 3 starts or toggles playback through service intents, 4 opens a sheet for adding
 * the queue to a playlist, and any other index opens NewPlaylistDialog. The queue sheet installs
 * index 4 on its add button and the playlist sheet installs index 5 on its options row, so one
 * listener type chains the sheets. State comes from MusicService's static queue and current track,
 * which are shared with the service and other screens.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.simplemobiletools.commons.views.MyRecyclerView

import app.clicks.ClickHandler
import app.playback.AppConfig
import app.tracks.actions.QueueAdapter
import helpers.BackgroundExecutor
import app.ui.dialogs.NewPlaylistDialog

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.EmptyCallback
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller

/**
 * actionIndex picks the action. 4 and 5 are also set by nested listeners, and any index without a
 * case falls to else.
 */
class AlbumsActivityClickListener(val activity: AlbumsActivity, val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.startActivity(Intent(activity, TrackActivity::class.java))
            }
            2 -> {
                // A current track is required here
                MusicService.currentTrack!!
                // If MusicService.currentTrack is null, the !! above throws before anything is
                // inflated, so no half-built sheet appears.
                val bottomDialog = BottomSheetDialog(activity)
                // Inflated with a null parent, so the XML root's layout params are not applied;
                // setContentView then places the view in the dialog.
                val view = activity.layoutInflater.inflate(R.layout.bottom_sheet_dialog_playlist, null)
                val queueList = view.findViewById<MyRecyclerView>(R.id.queue_list)
                val queueFastScroller = view.findViewById<FastScroller>(R.id.queue_fastscroller)
                val shuffleRepeatText = view.findViewById<TextView>(R.id.idShuffleRepeatTextView)
                val addToPlaylistButton = view.findViewById<ImageView>(R.id.idAddQueueList)

                bottomDialog.setContentView(view)

                val displayMetrics = activity.resources.displayMetrics
                val height = displayMetrics.heightPixels
                // Caps the sheet at 88% of screen height; 2000 px gives 1760.
                val maxHeight = (height) * 0.88
                // The view has a parent only after setContentView wraps it, so this line must stay
                // below that call.
                val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // toInt truncates the product: 2001 px gives 1760.88, which becomes a peek height
                // of 1760.
                bottomSheetBehavior.setPeekHeight(maxHeight.toInt())


                if (queueList.adapter == null) {
                    queueList.adapter = (QueueAdapter(bottomDialog, activity, MusicService.queue, queueList, EmptyCallback.INSTANCE))
                    queueList.scheduleLayoutAnimation()
                    // Example: if the current track's id sits at positions 3 and 8, trackIndex
                    // becomes 3 and the list scrolls there; with no match it stays -1. The loop
                    // still visits every element after a match.
                    var trackIndex = -1;
                    // return@forEachIndexed only skips to the next element. The trackIndex == -1
                    // check keeps the first match.
                    MusicService.queue.forEachIndexed { index, element ->
                        val currentItemId = element.id

                        if (trackIndex == -1 && currentItemId == MusicService.currentTrack?.id) {
                            trackIndex = index
                            return@forEachIndexed
                        }
                    }
                    // -1 means no match and 0 is already the first row; only later matches call
                    // scrollToPosition.
                    if (trackIndex > 0) {
                        queueList.scrollToPosition(trackIndex)
                    }

                } else {
                    queueList.adapter?.notifyDataSetChanged()
                }

                // With 12 tracks the label ends in "(12)".
                val shuffleLabel = activity.resources.getString(R.string.codding_shuffle) + "(" + MusicService.queue.size + ")"
                shuffleRepeatText.text = shuffleLabel
                val clearQueueButton = view.findViewById<ImageView>(R.id.idAddDeleteList)
                clearQueueButton!!.setOnClickListener(ClickHandler(activity, bottomDialog))
                // 4 opens the add-playlist sheet of this same listener.
                addToPlaylistButton.setOnClickListener(AlbumsActivityClickListener(activity, 4))
                bottomDialog.show()
            }
            3 -> {
                if (!AppConfig.isServiceRunning(activity, MusicService::class.java)) {
                    // A service that is not running gets INIT before PLAYPAUSE, and the sends keep
                    // that order.
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.INIT")
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                } else {
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                }
            }
            4 -> {
                // The queue reference is read once here, and the background task receives this
                // same list object.
                val queue = MusicService.queue

                // A new sheet and view are built on every tap, so nothing carries over between
                // openings.
                val bottomDialog = BottomSheetDialog(activity)
                val view = activity.layoutInflater.inflate(R.layout.bottom_sheet_add_playlist, null)
                val playlistOptions = view.findViewById<ConstraintLayout>(R.id.idConstraintLayoutAddNewPlaylistOptions)
                val playlistFastScroll = view.findViewById<FastScroller>(R.id.playlists_fastscroller_new)
                val playlistsList = view.findViewById<MyRecyclerView>(R.id.playlists_list_new)


                // 5 has no case, so this tap goes to the else branch.
                playlistOptions!!.setOnClickListener(AlbumsActivityClickListener(activity, 5))
                bottomDialog.setContentView(view)



                // The list loads on the background executor while the sheet is shown at once, so
                // the sheet can open before the list is filled.
                BackgroundExecutor.execute(
                        LoadAlbumsPlaylistsTask(
                                activity,
                                view,
                                playlistsList,
                                playlistFastScroll,
                                queue,
                                bottomDialog
                        )
                )
                bottomDialog.show()


            }
            else -> {
                // Nothing here calls show on the result, so any display is up to the
                // NewPlaylistDialog constructor; a null second argument and
                // RefreshLibraryCallback.INSTANCE are passed as they are.
                NewPlaylistDialog(activity, null, RefreshLibraryCallback.INSTANCE)
            }
        }
    }
}
