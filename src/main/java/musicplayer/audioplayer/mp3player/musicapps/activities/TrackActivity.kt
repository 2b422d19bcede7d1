/*
 * Drives the full-screen player for one track. onCreate takes the track from the JSON extra or
 * from the service's current track and finishes when neither exists. It may then ask the service
 * to start that track, and it wires the control buttons by index, the seek bar and swipe gestures.
 * Next it draws the track and the button states, and only then registers with EventBus. showTrack
 * is the single place that binds a track: it runs on creation and on each current-track event,
 * rebinding the per-track buttons and reloading art and favourite state in the background.
 * Seeking, the add-to-playlist sheet and the sleep timer go through the service or shared helpers.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import app.playback.AppConfig
import app.util.CommonUtils
import app.ui.actions.ActivityHost
import app.ui.actions.GestureTouchListener
import app.ui.actions.PlayerArtworkLoader
import app.ui.actions.PlaylistRefreshTask
import app.ui.actions.SettingsClickListener
import app.ui.actions.ToggleFavouriteTask
import app.ui.actions.TrackArtworkLoader
import app.ui.actions.PlayerControlsClickListener
import app.ui.actions.PlayerSheetClickListener
import app.ui.actions.PlayerTrackClickListener
import app.ui.actions.TrackSwipeGestureListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.simplemobiletools.commons.views.MyRecyclerView
import extensions.ContextUtils
import helpers.BackgroundExecutor
import kotlin.jvm.internal.Ref
import models.CurrentTrackEvent
import models.Playlist
import models.SongProgressEvent
import models.Track
import models.TrackStateChangedEvent
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.helpers.RepeatMode
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The player screen. It is opened with the track as JSON in the "track" extra (or with no extra,
 * for the playing track) and with "RESTART_PLAYER" when that track must be started.
 */
class TrackActivity : ActivityHost() {

    /** Distance and speed, in pixels, a fling needs to close the screen or change the track. */
    @JvmField
    var swipeThreshold = 100

    /**
     * Set in onCreate and again by every showTrack; showTrackOptions expects it to be set already.
     */
    var track: Track? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track)
        val json = intent.getStringExtra("track")
        // A JSON extra takes priority over the playing track.
        track = if (json != null) Gson().fromJson(json, Track::class.java) else MusicService.currentTrack
        // finish() returns Unit, so this ends onCreate before any view is wired; the non-null
        // local shadows the property for the rest of onCreate.
        val track = track ?: return finish()
        // Without the flag, no intent is sent, and playback is left as it is.
        if (intent.getBooleanExtra("RESTART_PLAYER", false)) {
            val service = Intent(this, MusicService::class.java)
            service.action = "musicplayer.audioplayer.mp3player.musicapps.action.INIT"
            service.putExtra("track_id", track.id)
            startService(service)
        }

        // PlayerControlsClickListener's actions, by their index.
        val clickActions = intArrayOf(
            R.id.activity_track_back, R.id.activity_track_shuffle, R.id.activity_track_repeat,
            R.id.activity_track_previous, R.id.activity_track_next, R.id.activity_track_skip_backward,
            R.id.activity_track_skip_forward, R.id.activity_track_more, R.id.activity_track_equalizer
        )
        // Listener indices 0–8 follow clickActions, so inserting an id shifts the action of every
        // later button; volume uses index 10 and no button uses 9.
        clickActions.forEachIndexed { index, id -> findCachedViewById(id)!!.setOnClickListener(PlayerControlsClickListener(this, index)) }
        findCachedViewById(R.id.activity_track_volume)!!.setOnClickListener(PlayerControlsClickListener(this, 10))

        val seekBar = findCachedViewById(R.id.activity_track_seekbar) as SeekBar
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only releasing the thumb calls TrackPositionHandler, so a drag produces one seek
            // with its final position rather than one seek per step.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                TrackPositionHandler(this@TrackActivity).invoke(seekBar.progress)
            }
        })

        val gestureDetector = GestureDetectorCompat(this, TrackSwipeGestureListener(this))
        // Touches on the holder go through the gesture detector, so TrackSwipeGestureListener
        // receives the flings.
        findCachedViewById(R.id.activity_track_holder)!!.setOnTouchListener(GestureTouchListener(gestureDetector, 0))

        // Views are bound before registering, so events delivered right after registration find
        // them filled.
        showTrack(track)
        updatePlayPause()
        updateShuffleState()
        updateRepeatState()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Shows this track: its title, artist, length, art and favourite mark; the buttons act on it. */
    fun showTrack(track: Track) {
        // The property is updated first, so showTrackOptions acts on the track now shown.
        this.track = track
        (findCachedViewById(R.id.activity_track_title) as TextView).text = track.title
        (findCachedViewById(R.id.activity_track_artist) as TextView).text = track.artist
        (findCachedViewById(R.id.activity_track_seekbar) as SeekBar).max = track.duration
        (findCachedViewById(R.id.activity_track_progress_max) as TextView).text = CommonUtils.formatDuration(track.duration, false, 1)

        // PlayerTrackClickListener's actions, by their index (3, the more sheet, is showTrackOptions).
        val menuActions = mapOf(
            0 to R.id.activity_track_play_pause, 1 to R.id.activity_track_share, 2 to R.id.activity_track_rescan,
            4 to R.id.activity_track_queue, 5 to R.id.activity_track_add_playlist, 6 to R.id.activity_track_sleep_timer
        )
        // These listeners capture this track, so each call replaces them; index 3 is absent
        // because showTrackOptions creates it when needed.
        menuActions.forEach { (index, id) -> findCachedViewById(id)!!.setOnClickListener(PlayerTrackClickListener(this, track, index)) }

        // Replaced on each call by a listener bound to the track just shown.
        findCachedViewById(R.id.activity_track_favourite)!!.setOnClickListener {
            BackgroundExecutor.execute(ToggleFavouriteTask(this, track))
        }

        val artSize = Ref.IntRef()
        // Art is capped at half the screen height: a 300-pixel dimension on a 500-pixel-tall
        // screen gives min(300, 250) = 250.
        artSize.element = Math.min(resources.getDimension(R.dimen.top_art_height).toInt(), ContextUtils.getScreenSize(this).y / 2)
        // PlayerArtworkLoader runs only while the service has a current track; TrackArtworkLoader
        // runs for every shown track.
        if (MusicService.currentTrack != null) {
            BackgroundExecutor.execute(PlayerArtworkLoader(this, findCachedViewById(R.id.activity_track_image) as ImageView, artSize))
        }
        BackgroundExecutor.execute(TrackArtworkLoader(this, track))
        BackgroundExecutor.execute {
            // The track counts as a favourite when any item of playlist 1 has exactly the same
            // path.
            val favourite = AppConfig.getPlaylistItemDao(this).getByPlaylist(1).any { it.path == track.path }
            // The lookup stays on the background thread; only the icon change returns to the UI
            // thread.
            runOnUiThread {
                (findCachedViewById(R.id.activity_track_favourite) as ImageView).setImageResource(
                    if (favourite) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChanged(event: CurrentTrackEvent) {
        // An event without a track is ignored, leaving the last track on screen.
        event.track?.let { showTrack(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: TrackStateChangedEvent) {
        // The event's track is not read; the icon follows MusicService.isPlaying() at the moment
        // of delivery.
        updatePlayPause()
    }

    /**
     * The seek bar's max is track.duration, and both values go through the same formatter, so the
     * event's seconds and the duration must share a unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressChanged(event: SongProgressEvent) {
        (findCachedViewById(R.id.activity_track_seekbar) as SeekBar).progress = event.seconds
        (findCachedViewById(R.id.activity_track_progress_current) as TextView).text = CommonUtils.formatDuration(event.seconds, false, 1)
    }

    /**
     * Reads the service's static playing flag, so it gives the current state whenever it is
     * called.
     */
    fun updatePlayPause() {
        (findCachedViewById(R.id.activity_track_play_pause) as ImageView).setImageResource(
            if (MusicService.isPlaying()) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    /**
     * Creates PlayerTrackClickListener index 3 for the current track and fires it as if the more
     * button had been clicked.
     */
    fun showTrackOptions() {
        val more = findCachedViewById(R.id.activity_track_more)!!
        PlayerTrackClickListener(this, track!!, 3).onClick(more)
    }

    /** The add-to-playlist sheet: the playlists with their counts, a pick adds the track. */
    fun openAddToPlaylist(track: Track) {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_add_playlist, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        val recyclerView = view.findViewById<MyRecyclerView>(R.id.playlists_list_new)
        // The new-playlist row gets PlayerSheetClickListener kind 1 together with this dialog.
        view.findViewById<View>(R.id.idConstraintLayoutAddNewPlaylistOptions).setOnClickListener(PlayerSheetClickListener(this, dialog, 1))
        BackgroundExecutor.execute {
            // Each playlist's count is filled with one query before the list is handed to the UI
            // thread.
            val playlists = AppConfig.getPlaylistsDao(this).getAll() as ArrayList<Playlist>
            for (playlist in playlists) {
                playlist.trackCount = AppConfig.getPlaylistItemDao(this).countByPlaylist(playlist.id)
            }
            runOnUiThread(PlaylistRefreshTask(playlists, view, this, recyclerView, track, dialog))
        }
        // The sheet shows at once, before the background load fills its list.
        dialog.show()
    }

    /** The sleep timer chooser, the one settings opens. */
    fun openSleepTimer(track: Track) {
        SettingsClickListener.showSleepTimerChooser(this)
    }

    fun updateShuffleState() {
        val shuffle = findCachedViewById(R.id.activity_track_shuffle) as ImageView
        // Full opacity marks shuffle as on, half opacity as off.
        shuffle.alpha = if (AppConfig.getConfig(this).isShuffleEnabled()) 1f else 0.5f
    }

    fun updateRepeatState() {
        val repeat = findCachedViewById(R.id.activity_track_repeat) as ImageView
        val repeatMode = AppConfig.getConfig(this).getRepeatMode()
        repeat.setImageResource(repeatMode.iconId)
        repeat.contentDescription = getString(repeatMode.descriptionId)
        // REPEAT_OFF dims the icon; every other mode shows at full opacity with its own icon and
        // description.
        repeat.alpha = if (repeatMode == RepeatMode.REPEAT_OFF) 0.5f else 1f
    }

    companion object {
        /** The favourite icon has changed; nothing else on this screen shows it. */
        @JvmStatic
        fun onFavouriteChanged(activity: TrackActivity) {
        }

        /** Seeks the playing track to the position picked on the seek bar. */
        @JvmStatic
        fun onPositionSelected(activity: TrackActivity, position: Int) {
            // Seeking is a service request: the picked seek-bar value travels in the "progress"
            // extra with SET_PROGRESS.
            val intent = Intent(activity, MusicService::class.java)
            intent.putExtra("progress", position)
            intent.action = "musicplayer.audioplayer.mp3player.musicapps.action.SET_PROGRESS"
            activity.startService(intent)
        }
    }
}
