/*
 * Shows one track at a time in large controls and keeps it current through EventBus while the
 * activity exists. onCreate picks the track, attaches listeners that take this activity and an
 * index, draws the initial state, and registers last. The subscribers then redraw the labels, art
 * and seek bar max on a track change, the play/pause icon on a state change, and the seek position
 * on progress. MusicService.driveMode is shared state that this screen can switch on at start and
 * always clears when destroyed.
 */
package musicplayer.audioplayer.mp3player.musicapps.views

import android.content.ContentUris
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import app.media.MediaStoreUris
import app.playback.AppConfig
import app.ui.actions.ActivityHost
import app.ui.actions.GestureTouchListener
import app.ui.listener.DriveModeClickListener
import app.ui.listener.DriveModeFlingListener
import app.ui.listener.DriveModeImageLoadTask
import app.ui.listener.DriveModeLongClickListener
import app.ui.listener.DriveModeSeekBarListener
import app.util.ViewColorUtils
import extensions.ContextUtils
import helpers.BackgroundExecutor
import kotlin.jvm.internal.Ref
import models.CurrentTrackEvent
import models.SongProgressEvent
import models.Track
import models.TrackStateChangedEvent
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The drive mode screen: large controls for the track in the "track" extra. */
class DriveModeActivity : ActivityHost() {

    /** Distance and speed, in pixels, a fling needs to change the track. */
    @JvmField
    var swipeThreshold = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drive_mode)
        // The extra wins over the service's current track; with neither, the activity finishes and
        // no listener or subscription is set up.
        val track = intent.getSerializableExtra("track") as? Track ?: MusicService.currentTrack ?: return finish()
        // Opened from the player while drive mode is not on yet: it is on from now.
        if (intent.getBooleanExtra("RESTART_PLAYER", false)) MusicService.driveMode = true

        // Index 0 is for the title, 1 for the artist line.
        findCachedView(R.id.driveSongNameTV).setOnLongClickListener(DriveModeLongClickListener(this, 0))
        findCachedView(R.id.driveSongdetailTV).setOnLongClickListener(DriveModeLongClickListener(this, 1))

        // DriveModeClickListener's actions, by their index.
        val clickActions = intArrayOf(R.id.driveClose, R.id.drivePrevious, R.id.drivePlayPause, R.id.driveNext, R.id.driveRepeat, R.id.driveShuffle)
        // The array order gives each listener its index, so reordering the ids changes which
        // action a button runs: driveClose gets 0, driveShuffle gets 5.
        clickActions.forEachIndexed { index, id -> findCachedView(id).setOnClickListener(DriveModeClickListener(this, index)) }

        (findCachedView(R.id.driveSeekBar) as SeekBar).setOnSeekBarChangeListener(DriveModeSeekBarListener(this))

        val gestureDetector = GestureDetectorCompat(this, DriveModeFlingListener(this))
        // Touches anywhere on the holder reach DriveModeFlingListener through the detector.
        findCachedView(R.id.driveHolder).setOnTouchListener(GestureTouchListener(gestureDetector, 1))

        showTrack(track)
        updatePlayPause()
        updateShuffleButton()
        DriveModeClickListener.drawRepeat(this)
        // Registered after the first draw, so events only update a screen that is already filled;
        // onDestroy pairs it with unregister.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        MusicService.driveMode = false
        super.onDestroy()
    }

    fun showTrack(track: Track) {
        (findCachedView(R.id.driveSongNameTV) as TextView).text = track.title
        (findCachedView(R.id.driveSongdetailTV) as TextView).text = track.artist
        (findCachedView(R.id.driveSeekBar) as SeekBar).max = track.duration
        // The pixel size of the top art is read from the dimension resource at every track change
        // and passed to the task in a mutable holder.
        val imageSize = Ref.IntRef()
        imageSize.element = resources.getDimension(R.dimen.top_art_height).toInt()
        val uri = ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, track.albumId)
        // The task loads the album art off the main thread.
        BackgroundExecutor.execute(DriveModeImageLoadTask(this, uri, imageSize))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChanged(event: CurrentTrackEvent) {
        // A change to no track leaves the last track showing.
        event.track?.let { showTrack(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: TrackStateChangedEvent) {
        updatePlayPause()
    }

    /** The seek bar's listener shows the elapsed time. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressChanged(event: SongProgressEvent) {
        (findCachedView(R.id.driveSeekBar) as SeekBar).progress = event.seconds
    }

    fun updatePlayPause() {
        (findCachedView(R.id.drivePlayPause) as ImageView).setImageResource(
            if (MusicService.isPlaying()) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    /**
     * Throws NullPointerException when the layout has no view with that id.
     */
    fun findCachedView(id: Int): View = findCachedViewById(id)!!

    fun updateShuffleButton() {
        val shuffle = findCachedView(R.id.driveShuffle) as ImageView
        val enabled = AppConfig.getConfig(this).isShuffleEnabled()
        // Enabled shuffle shows at full opacity in the primary color; disabled shuffle shows at
        // half opacity in the accent color from AppConfig.
        shuffle.alpha = if (enabled) 1f else 0.5f
        ViewColorUtils.setTint(shuffle, if (enabled) ContextUtils.getPrimaryColor(this) else AppConfig.getConfig(this).accentColor)
    }
}
