/*
 * Playback service. onStartCommand maps each action string to a step on the state held in the
 * companion object (queue, currentTrack, mediaPlayer, equalizer), which other classes such as the
 * widget read statically. The first playback action creates the player and equaliser through
 * handleIntent. open prepares a track synchronously, and play starts it once it is prepared, takes
 * audio focus and posts ProgressUpdater on the main handler. Every play-state change goes through
 * notifyStateChanged, which tells EventBus subscribers, the notification and the widget; stop
 * releases the player.
 */
package musicplayer.audioplayer.mp3player.musicapps.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.audiofx.Equalizer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.playback.AppConfig
import app.playback.tasks.MusicServiceTask
import app.playback.tasks.PlayTrackFromIntentTask
import app.playback.tasks.ProgressUpdater
import app.playback.tasks.RestoreQueueTask
import app.playback.tasks.SavePositionTask
import app.playback.tasks.SleepTimer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import helpers.BackgroundExecutor
import models.ProgressEvent
import models.SongProgressEvent
import models.Track
import models.TrackStateChangedEvent
import musicplayer.audioplayer.mp3player.musicapps.helpers.RepeatMode
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.helpers.MyWidgetProvider
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

/**
 * The playback service: the queue, the current track and the player. The app sends it the
 * actions below through AppConfig.sendIntent; the pieces in app.playback.tasks do the work.
 */
class MusicService : Service(), AudioManager.OnAudioFocusChangeListener {
    /** 1 plays, 2 pauses, any other nonzero value stops; MusicServiceTask applies it. */
    @JvmField
    var pendingAction = 0

    private var sleepTimer: SleepTimer? = null

    /**
     * True only between a successful prepare in open and the next stop; play reopens the track
     * while it is false.
     */
    private var prepared = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent matches no branch, and the service just returns START_NOT_STICKY.
        when (intent?.action) {
            ACTION + "INIT", ACTION + "PLAY_TRACK" -> {
                // The library's tracks fill the queue only on the first start while the queue is
                // empty, so an existing queue is not overwritten.
                if (!isInitialized && queue.isEmpty()) queue.addAll(AppConfig.loadTracks(this))
                PlayTrackFromIntentTask(this, intent).invoke()
            }
            ACTION + "INIT_QUEUE" -> {
                handleIntent(intent)
                // The player is created first, then the saved queue is rebuilt off the main
                // thread.
                BackgroundExecutor.execute(RestoreQueueTask(this))
            }
            ACTION + "PLAYPAUSE" -> if (isPlaying()) pause() else play()
            ACTION + "PAUSE" -> pause()
            ACTION + "NEXT" -> moveBy(1)
            ACTION + "PREVIOUS" -> moveBy(-1)
            ACTION + "SKIP_FORWARD" -> mediaPlayer?.let { it.seekTo(it.currentPosition + SKIP_MS) }
            // Backward skips stop at 0: at 4000 ms a 10000 ms skip lands on 0, not -6000.
            ACTION + "SKIP_BACKWARD" -> mediaPlayer?.let { it.seekTo(maxOf(0, it.currentPosition - SKIP_MS)) }
            // The extra is in seconds: 90 becomes 90000 ms.
            ACTION + "SET_PROGRESS" -> mediaPlayer?.seekTo(intent.getIntExtra("progress", 0) * 1000)
            // A list or a mode changed: the playing queue stays, the screens and notification are told.
            ACTION + "REFRESH_LIST" -> notifyStateChanged()
            ACTION + "UPDATE_NEXT_TRACK" -> MusicServiceTask(this, 0).run()
            ACTION + "SET_STOP_SERVICE", ACTION + "FINISH" -> {
                stop()
                stopSelf()
            }
            "start_sleep_timer" -> {
                // A new timer replaces a running one and runs for the time left until the stored end.
                sleepTimer?.cancel()
                // With the end stored 600000 ms after now, the timer runs for 10 minutes; these
                // two sleep actions are the only ones matched without the ACTION prefix.
                val millisLeft = AppConfig.getConfig(this).sleepTimerEndTime - System.currentTimeMillis()
                sleepTimer = SleepTimer(millisLeft, this).also { it.start() }
            }
            "stop_sleep_timer" -> {
                sleepTimer?.cancel()
                sleepTimer = null
                EventBus.getDefault().post(ProgressEvent(0))
            }
        }
        // If the system kills the process, the service is not restarted until an action is sent
        // again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stop()
        instance = null
        // Reset so that a new instance reloads the library on INIT or PLAY_TRACK when the queue is
        // empty; queue and currentTrack live in the companion and outlast this instance.
        isInitialized = false
        super.onDestroy()
    }

    /** Sets the service up the first time an action asks for playback. */
    fun handleIntent(intent: Intent?) {
        // Only the first call after creation or stop builds a player, which is why open can call
        // this every time.
        if (mediaPlayer == null) {
            val player = MediaPlayer()
            player.setOnCompletionListener { onTrackCompleted() }
            mediaPlayer = player
            // The equaliser attaches to this player's audio session at priority 0 and gets the
            // stored settings at once.
            equalizer = Equalizer(0, player.audioSessionId).also { applyEqualizer(it) }
        }
        isInitialized = true
    }

    /** The equaliser sheet's stored state: on or off, the preset (-1 custom) and the custom bands' seek bar progress. */
    private fun applyEqualizer(equalizer: Equalizer) {
        val config = AppConfig.getConfig(this)
        // A preset index within the equaliser's range is applied; -1 or any other out-of-range
        // value falls back to the saved custom bands.
        if (config.equalizerPreset in 0 until equalizer.numberOfPresets) {
            equalizer.usePreset(config.equalizerPreset.toShort())
        } else {
            val bands: HashMap<Short, Int>? = Gson().fromJson(config.savedBands, object : TypeToken<HashMap<Short, Int>>() {}.type)
            // Seek-bar progress starts at 0, so the lowest level is added back: with a range
            // starting at -1500 millibels, progress 1500 sets level 0. A null or empty saved
            // string leaves the bands as they are.
            bands?.forEach { (band, progress) -> equalizer.setBandLevel(band, (progress + equalizer.bandLevelRange[0]).toShort()) }
        }
        equalizer.enabled = config.prefs.getBoolean("were_equalizer_on_off", false)
    }

    /** The tracks a saved queue refers to: the library's songs and the playlists' rows. */
    fun getAll(): ArrayList<Track> {
        AppConfig.loadTracks(this)
        return ArrayList(AppConfig.getPlaylistItemDao(this).getPlaylistItems())
    }

    /** After the queue is reloaded, a current track that left it is replaced by the first one. */
    fun onTracksLoaded() {
        // This also covers a null currentTrack: no id equals null, so the first track becomes
        // current; an empty queue leaves it null.
        if (queue.none { it.id == currentTrack?.id }) currentTrack = queue.firstOrNull()
    }

    /** Loads the queue's track with this id; it starts when pendingPlay is set. */
    fun openTrack(trackId: Long) {
        // An id that is not in the queue returns without touching the player or currentTrack.
        val track = queue.firstOrNull { it.id == trackId } ?: return
        open(track)
    }

    private fun open(track: Track) {
        handleIntent(null)
        val player = mediaPlayer!!
        currentTrack = track
        // reset puts the player back in its idle state, the only state in which setDataSource is
        // allowed, whatever state the previous track left it in.
        player.reset()
        player.setDataSource(track.path)
        // Prepares synchronously, blocking the calling thread while the file is read; a missing or
        // unreadable path throws here, before prepared is set.
        player.prepare()
        prepared = true
        AppConfig.getConfig(this).prefs.edit().putLong("LAST_PLAYED_TRACK", track.id).apply()
        // Starts at once when pendingPlay is set; otherwise the track waits at savedPosition.
        if (pendingPlay) play() else player.seekTo(savedPosition)
        MusicServiceTask(this, 2).run()
    }

    /** NEXT and PREVIOUS: the track below or above, round the queue; with shuffle, NEXT takes another one at random. */
    private fun moveBy(step: Int) {
        if (queue.isEmpty()) return
        val index = queue.indexOfFirst { it.id == currentTrack?.id }
        // Adding queue.size keeps the sum non-negative before the modulo: with 5 tracks, PREVIOUS
        // from index 0 gives (0 - 1 + 5) % 5 = 4, NEXT from 4 gives 0, and step 0 reopens the same
        // index. If currentTrack is not in the queue, index is -1 and NEXT gives 0.
        var next = (index + step + queue.size) % queue.size
        if (step > 0 && AppConfig.getConfig(this).isShuffleEnabled() && queue.size > 1) {
            // Only forward moves shuffle, and the offset 1 to size-1 never lands on the current
            // track: with 5 tracks at index 2, a random 0 to 3 gives index 3, 4, 0 or 1.
            next = (index + 1 + Random.nextInt(queue.size - 1)) % queue.size
        }
        pendingPlay = true
        open(queue[next])
    }

    /** The end of a song: repeat song replays it, repeat off stops after the last one, otherwise the next plays. */
    private fun onTrackCompleted() {
        val config = AppConfig.getConfig(this)
        val last = queue.lastOrNull()?.id == currentTrack?.id
        when {
            // Step 0 reopens and restarts the same track; shuffle does not apply to it.
            config.getRepeatMode() == RepeatMode.REPEAT_SONG -> moveBy(0)
            // Repeat off stops at the last track only when shuffle is off. The player has already
            // finished, so notifyStateChanged just reports the stopped state; with shuffle on,
            // moveBy(1) keeps playback going.
            config.getRepeatMode() == RepeatMode.REPEAT_OFF && last && !config.isShuffleEnabled() -> notifyStateChanged()
            else -> moveBy(1)
        }
    }

    fun play() {
        // Falls back to the first queued track; with no track at all it does nothing.
        val track = currentTrack ?: queue.firstOrNull() ?: return
        // An unprepared player is opened with pendingPlay set, and open calls play again once
        // prepared is true, so this branch runs at most once per call.
        if (!prepared) {
            pendingPlay = true
            open(track)
            return
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is requested before start; later focus changes come back through
        // onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        mediaPlayer!!.start()
        // The speed sheet's stored speed, set while playing: on a paused player a speed starts it.
        mediaPlayer!!.playbackParams = PlaybackParams().setSpeed(AppConfig.getConfig(this).speed())
        // ProgressUpdater runs on the main looper; stop removes it along with every other message
        // on this handler.
        handler.post(ProgressUpdater(this))
        notifyStateChanged()
    }

    fun pause() {
        // A player that is not playing is not paused again, but listeners are notified either way.
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        notifyStateChanged()
    }

    fun stop() {
        // Clears every pending callback on the shared main handler, including ProgressUpdater and
        // any posted MusicServiceTask.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        // Nulled after release, so isPlaying reports false and the next open builds a new player.
        mediaPlayer = null
        equalizer?.release()
        equalizer = null
        prepared = false
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
        // Leaves the foreground and removes the notification.
        stopForeground(true)
    }

    /** The progress tick: the screens show the position, and it is kept with the saved queue. */
    fun updateProgress(seconds: Int) {
        EventBus.getDefault().post(SongProgressEvent(seconds))
        // Each tick also saves the position on a background thread, so a restored queue resumes
        // close to where it stopped.
        BackgroundExecutor.execute(SavePositionTask(this))
    }

    /** Tells the screens, the notification and the widget that the play state changed. */
    fun notifyStateChanged() {
        EventBus.getDefault().post(TrackStateChangedEvent(currentTrack))
        updateNotification()
        // While not playing, a MusicServiceTask with 1 is posted to the main handler rather than
        // run now.
        if (!isPlaying()) handler.post(MusicServiceTask(this, 1))
        // An explicit broadcast to MyWidgetProvider, whose onReceive refreshes every widget with
        // the current track and play icon.
        sendBroadcast(Intent(this, MyWidgetProvider::class.java).setAction("PLAY_STATE_CHANGED"))
    }

    fun updateNotification() {
        val track = currentTrack ?: return
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist from Android 8; creating a channel whose id already exists only
            // updates its name, and low importance keeps it silent.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, CHANNEL)
        } else Notification.Builder(this)
        notification = builder.setSmallIcon(R.drawable.ic_music_icon)
            .setContentTitle(track.title)
            .setContentText(track.artist)
            .build()
        // Only a playing service goes foreground; while paused, the notification is built and
        // stored but not posted.
        if (isPlaying()) startForeground(NOTIFICATION_ID, notification)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        lastFocusChange = focusChange
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // Remembers whether music was playing, so a later gain resumes only what a loss
            // paused; any other change, such as a ducking request, is only recorded in
            // lastFocusChange.
            pausedByFocusLoss = isPlaying()
            pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && pausedByFocusLoss) {
            pausedByFocusLoss = false
            play()
        }
    }

    companion object {
        private const val ACTION = "musicplayer.audioplayer.mp3player.musicapps.action."
        private const val CHANNEL = "music_player"
        private const val NOTIFICATION_ID = 1
        private const val SKIP_MS = 10000

        /**
         * The queue and current track live in the companion, so they outlast a service instance
         * and can be read without one, as the widget does.
         */
        @JvmField
        var queue = ArrayList<Track>()

        @JvmField
        var currentTrack: Track? = null

        @JvmField
        var instance: MusicService? = null

        @JvmField
        var isInitialized = false

        /**
         * Null until handleIntent runs and again after stop; isPlaying treats null as not playing.
         */
        @JvmField
        var mediaPlayer: MediaPlayer? = null

        @JvmField
        var equalizer: Equalizer? = null

        /** Whether the next opened track starts at once (false when the saved queue is restored). */
        @JvmField
        var pendingPlay = false

        /** Where the restored track resumes, in ms. */
        @JvmField
        var savedPosition = 0

        @JvmField
        val handler = Handler(Looper.getMainLooper())

        @JvmField
        var notification: Notification? = null

        /** Progress ticks per second. */
        @JvmField
        var updateRate = 1

        @JvmField
        var pausedByFocusLoss = false

        @JvmField
        var lastFocusChange = 0

        @JvmField
        var driveMode = false

        @JvmStatic
        fun isPlaying() = mediaPlayer?.isPlaying == true

        @JvmStatic
        fun isDriveMode() = driveMode
    }
}
