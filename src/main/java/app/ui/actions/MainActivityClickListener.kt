/*
 * Handles the main screen's clicks. Each instance is built with a fixed actionId, and onClick
 * dispatches on it to show the queue or add-to-playlist bottom sheets, start other activities, or
 * send action intents through AppConfig.sendIntent. The queue sheet and the playlist sheet build
 * further instances of this class with ids 6 and 7, so one action leads into another. State is
 * read from MusicService's static queue, currentTrack and isPlaying, and the stopped flag is
 * written through AppConfig's config.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks.ClickHandler
import helpers.BackgroundExecutor
import app.playback.AppConfig
import app.tracks.actions.QueueAdapter
import app.tracks.actions.QueueAdapterHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.simplemobiletools.commons.views.MyRecyclerView
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.SettingsActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller
import app.ui.dialogs.NewPlaylistDialog

/**
 * actionId picks the action: 0 queue sheet, 1 settings, 2 play/pause, 3 stop, 4 stop sleep timer,
 * 5 track screen, 6 add-to-playlist sheet. Any other value, including 7, builds an
 * NewPlaylistDialog.
 */
class MainActivityClickListener(val activity: MainActivity, val actionId: Int) : View.OnClickListener {
    /**
     * Each branch runs inside activity.apply, so unqualified calls such as layoutInflater,
     * findViewById and startActivity go to the MainActivity, and this means the activity.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                activity.apply {
                    // Inflated with a null parent because the sheet dialog supplies the container
                    // when setContentView is called below.
                    val layout = layoutInflater.inflate(R.layout.bottom_sheet_dialog_playlist, null)
                    // The !! makes a missing queue_list fail at once with a NullPointerException
                    // instead of later.
                    val listView = layout.findViewById<MyRecyclerView>(R.id.queue_list)!!
                    val fastScroller = layout.findViewById<FastScroller>(R.id.queue_fastscroller)
                    val shuffleLabel = layout.findViewById<TextView>(R.id.idShuffleRepeatTextView)
                    val addToPlaylistButton = layout.findViewById<ImageView>(R.id.idAddQueueList)
                    val dialog = BottomSheetDialog(activity)
                    dialog.setContentView(layout)

                    val displayMetrics = resources.displayMetrics
                    val height = displayMetrics.heightPixels
                    // The sheet is capped at 88% of screen height, so a 2000 px screen gives 1760
                    // px.
                    val maxHeight = (height * 0.88).toInt()
                    // layout.parent only exists after setContentView, so this lookup must stay
                    // after it. BottomSheetBehavior.from throws IllegalArgumentException if that
                    // parent carries no bottom sheet behavior.
                    val behavior =
                        BottomSheetBehavior.from(layout.parent as View)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Peek height is set to the same 88% value, so a collapsed sheet still shows
                    // that height.
                    behavior.setPeekHeight(maxHeight)

                    val queueAdapter = listView.adapter
                    // A new QueueAdapter is built only when none is attached. Otherwise the
                    // existing one is refreshed against the current MusicService.queue.
                    if (queueAdapter == null) {
                        listView.adapter = (QueueAdapter(dialog, activity, MusicService.queue, listView, IgnoreArgCallback.INSTANCE))
                        // The layout animation is scheduled only when a new adapter is attached,
                        // not when an existing one is refreshed.
                        listView.scheduleLayoutAnimation()

                        // Scroll to the track that is currently playing
                        val index = MusicService.queue.indexOfFirst {
                            val id = it.id
                            val nowPlayingId = MusicService.currentTrack?.id
                            id == nowPlayingId
                        }
                        // An index of 0 is already at the top and -1 means nothing is playing, so
                        // scrolling happens only for later tracks.
                        if (index > 0) {
                            listView.scrollToPosition(index)
                        }
                    } else {
                        // notifyDataSetChanged redraws every row, so queue changes made since the
                        // adapter was attached show up.
                        queueAdapter.notifyDataSetChanged()
                    }
                    // The header shows the queue size, for example "(12)" for twelve tracks.
                    shuffleLabel!!.text = resources.getString(R.string.codding_shuffle) + " (" + MusicService.queue.size + ")"
                    layout.findViewById<ImageView>(R.id.idAddDeleteList).setOnClickListener(ClickHandler(this, dialog))
                    layout.findViewById<LinearLayout>(R.id.idLinearLayoutShuffleSong)!!.setOnClickListener(ClickHandler(this, layout))
                    // The add button reopens this handler with action 6, the add-to-playlist
                    // sheet.
                    addToPlaylistButton.setOnClickListener(MainActivityClickListener(this, 6))
                    // dialog.show is the last step, so all listeners are attached before the sheet
                    // appears.
                    dialog.show()
                }
            }

            1 -> {
                activity.apply {
                    // Opens SettingsActivity with a plain explicit intent and no extras.
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
            }

            2 -> {
                activity.apply {
                    // When the service is not running, INIT must be sent before PLAYPAUSE so the
                    // service is set up before it is asked to play.
                    if (!isServiceRunning(MusicService::class.java)) {
                        // Both intents go out back to back; the service is not checked again
                        // between them.
                        AppConfig.sendIntent(this, "musicplayer.audioplayer.mp3player.musicapps.action.INIT")
                        AppConfig.sendIntent(this, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                    } else
                        AppConfig.sendIntent(this, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")

                    // isPlaying is read right after the intents are sent. In both outcomes the
                    // tracks list's action mode is ended, and as? turns the call into a no-op when
                    // that adapter is not a QueueAdapterHost.
                    if (MusicService.isPlaying())
                        (findViewById<MyRecyclerView>(R.id.tracks_list)!!.adapter as? QueueAdapterHost)?.finishActMode()
                    else
                        (findViewById<MyRecyclerView>(R.id.tracks_list)!!.adapter as? QueueAdapterHost)?.finishActMode()

                }
            }

            3 -> {
                activity.apply {
                    // If nothing is playing, the service is told to stop, the track bar is hidden
                    // and the stopped state is saved.
                    if (!MusicService.isPlaying()) {
                        AppConfig.sendIntent(this, "musicplayer.audioplayer.mp3player.musicapps.action.SET_STOP_SERVICE")
                        findViewById<CurrentTrackBar>(R.id.current_track_bar)!!.visibility = View.GONE
                        AppConfig.getConfig(this).setPlaybackStopped(true)
                        (findViewById<MyRecyclerView>(R.id.tracks_list)!!.adapter as? QueueAdapterHost)?.finishActMode()
                    } else {
                        // While playing, PAUSE is sent before the stop request.
                        AppConfig.sendIntent(this, "musicplayer.audioplayer.mp3player.musicapps.action.PAUSE")
                        AppConfig.sendIntent(this, "musicplayer.audioplayer.mp3player.musicapps.action.SET_STOP_SERVICE")
                        // isPlaying is read again after the two intents. Both outcomes hide the
                        // track bar, save the stopped flag and end action mode on the tracks list.
                        if (MusicService.isPlaying()) {
                            findViewById<CurrentTrackBar>(R.id.current_track_bar)!!.visibility = View.GONE
                            AppConfig.getConfig(this).setPlaybackStopped(true)
                            (findViewById<MyRecyclerView>(R.id.tracks_list)!!.adapter as? QueueAdapterHost)?.finishActMode()
                        } else {
                            findViewById<CurrentTrackBar>(R.id.current_track_bar)!!.visibility = View.GONE
                            AppConfig.getConfig(this).setPlaybackStopped(true)
                            (findViewById<MyRecyclerView>(R.id.tracks_list)!!.adapter as? QueueAdapterHost)?.finishActMode()
                        }
                    }
                }
            }

            4 -> {
                activity.apply {
                    // Unlike the other actions, this intent name has no package prefix, so it goes
                    // to sendIntent as the bare string.
                    AppConfig.sendIntent(this, "stop_sleep_timer")
                }
            }

            5 -> {
                activity.apply {
                    // Opens TrackActivity without extras, unlike MainOpenTrackTask, which adds the
                    // track JSON and RESTART_PLAYER.
                    startActivity(Intent(this, TrackActivity::class.java))
                }
            }

            6 -> {
                activity.apply {
                    // The queue reference is taken once here and handed to LoadMainPlaylistsTask,
                    // together with the dialog that task fills.
                    val queue = MusicService.queue
                    val layout = layoutInflater.inflate(R.layout.bottom_sheet_add_playlist, null)
                    val dialog = BottomSheetDialog(activity)
                    val newPlaylistRow = layout.findViewById<ConstraintLayout>(R.id.idConstraintLayoutAddNewPlaylistOptions)
                    val fastScroller = layout.findViewById<FastScroller>(R.id.playlists_fastscroller_new)
                    val playlistsList = layout.findViewById<MyRecyclerView>(R.id.playlists_list_new)
                    // Action 7 falls through to the else branch.
                    newPlaylistRow.setOnClickListener(MainActivityClickListener(activity, 7))
                    dialog.setContentView(layout)

                    // Playlists are loaded off the main thread. The dialog is shown at once and
                    // the task fills the list later.
                    BackgroundExecutor.execute(LoadMainPlaylistsTask(activity, layout, playlistsList, fastScroller, queue, dialog))
                    dialog.show()
                }
            }

            else -> {
                activity.apply {
                    // The NewPlaylistDialog instance is not stored;
                    // RefreshLibraryCallback.INSTANCE is handed in as its callback.
                    NewPlaylistDialog(activity, null, RefreshLibraryCallback.INSTANCE)
                }
            }
        }
    }
}
