package musicplayer.audioplayer.mp3player.musicapps.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.playback.AppConfig
import app.playback.tasks.MusicServiceTask
import app.playback.tasks.PlayTrackFromIntentTask
import app.playback.tasks.ProgressUpdater
import app.playback.tasks.RefreshQueueTask
import app.playback.tasks.RestoreQueueTask
import app.playback.tasks.SavePositionTask
import app.playback.tasks.SleepTimer
import helpers.BackgroundExecutor
import models.ProgressEvent
import models.Track
import models.TrackStateChangedEvent
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.helpers.MyWidgetProvider
import org.greenrobot.eventbus.EventBus

/**
 * The playback service: the queue, the current track and the player. The app sends it the
 * actions below through AppConfig.sendIntent; the pieces in app.playback.tasks do the work.
 */
class MusicService : Service(), AudioManager.OnAudioFocusChangeListener {
    /** 1 plays, 2 pauses, any other nonzero value stops; MusicServiceTask applies it. */
    @JvmField
    var pendingAction = 0

    private var sleepTimer: SleepTimer? = null

    private var prepared = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION + "INIT", ACTION + "PLAY_TRACK" -> {
                if (!isInitialized && queue.isEmpty()) RefreshQueueTask(this).invoke()
                PlayTrackFromIntentTask(this, intent).invoke()
            }
            ACTION + "INIT_QUEUE" -> {
                handleIntent(intent)
                BackgroundExecutor.execute(RestoreQueueTask(this))
            }
            ACTION + "PLAYPAUSE" -> if (isPlaying()) pause() else play()
            ACTION + "PAUSE" -> pause()
            ACTION + "NEXT" -> moveBy(1)
            ACTION + "PREVIOUS" -> moveBy(-1)
            ACTION + "SKIP_FORWARD" -> mediaPlayer?.let { it.seekTo(it.currentPosition + SKIP_MS) }
            ACTION + "SKIP_BACKWARD" -> mediaPlayer?.let { it.seekTo(maxOf(0, it.currentPosition - SKIP_MS)) }
            ACTION + "SET_PROGRESS" -> mediaPlayer?.seekTo(intent.getIntExtra("progress", 0) * 1000)
            ACTION + "REFRESH_LIST" -> BackgroundExecutor.execute(RefreshQueueTask(this))
            ACTION + "UPDATE_NEXT_TRACK" -> MusicServiceTask(this, 0).run()
            ACTION + "SET_STOP_SERVICE", ACTION + "FINISH" -> {
                stop()
                stopSelf()
            }
            "start_sleep_timer" -> {
                // A new timer replaces a running one and runs for the time left until the stored end.
                sleepTimer?.cancel()
                val millisLeft = AppConfig.getConfig(this).sleepTimerEndTime - System.currentTimeMillis()
                sleepTimer = SleepTimer(millisLeft, this).also { it.start() }
            }
            "stop_sleep_timer" -> {
                sleepTimer?.cancel()
                sleepTimer = null
                EventBus.getDefault().post(ProgressEvent(0))
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stop()
        instance = null
        isInitialized = false
        super.onDestroy()
    }

    /** Sets the service up the first time an action asks for playback. */
    fun handleIntent(intent: Intent?) {
        if (mediaPlayer == null) {
            val player = MediaPlayer()
            player.setOnCompletionListener { moveBy(1) }
            mediaPlayer = player
        }
        isInitialized = true
    }

    /** The tracks the queue is built from: the media store's songs. */
    fun getAll(): ArrayList<Track> = AppConfig.loadTracks(this)

    /** After the queue is reloaded, a current track that left it is replaced by the first one. */
    fun onTracksLoaded() {
        if (queue.none { it.id == currentTrack?.id }) currentTrack = queue.firstOrNull()
    }

    /** Loads the queue's track with this id; it starts when pendingPlay is set. */
    fun openTrack(trackId: Long) {
        val track = queue.firstOrNull { it.id == trackId } ?: return
        open(track)
    }

    private fun open(track: Track) {
        handleIntent(null)
        val player = mediaPlayer!!
        currentTrack = track
        player.reset()
        player.setDataSource(track.path)
        player.prepare()
        prepared = true
        AppConfig.getConfig(this).prefs.edit().putLong("LAST_PLAYED_TRACK", track.id).apply()
        if (pendingPlay) play() else player.seekTo(savedPosition)
        MusicServiceTask(this, 2).run()
    }

    private fun moveBy(step: Int) {
        if (queue.isEmpty()) return
        val index = queue.indexOfFirst { it.id == currentTrack?.id }
        pendingPlay = true
        open(queue[(index + step + queue.size) % queue.size])
    }

    fun play() {
        val track = currentTrack ?: queue.firstOrNull() ?: return
        if (!prepared) {
            pendingPlay = true
            open(track)
            return
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        mediaPlayer!!.start()
        handler.post(ProgressUpdater(this))
        notifyStateChanged()
    }

    fun pause() {
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        notifyStateChanged()
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
        stopForeground(true)
    }

    /** The progress tick: the position is kept with the saved queue. */
    fun updateProgress(seconds: Int) {
        BackgroundExecutor.execute(SavePositionTask(this))
    }

    /** Tells the screens, the notification and the widget that the play state changed. */
    fun notifyStateChanged() {
        EventBus.getDefault().post(TrackStateChangedEvent(currentTrack))
        updateNotification()
        if (!isPlaying()) handler.post(MusicServiceTask(this, 1))
        sendBroadcast(Intent(this, MyWidgetProvider::class.java).setAction("PLAY_STATE_CHANGED"))
    }

    fun updateNotification() {
        val track = currentTrack ?: return
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, CHANNEL)
        } else Notification.Builder(this)
        notification = builder.setSmallIcon(R.drawable.ic_music_icon)
            .setContentTitle(track.title)
            .setContentText(track.artist)
            .build()
        if (isPlaying()) startForeground(NOTIFICATION_ID, notification)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        lastFocusChange = focusChange
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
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

        @JvmField
        var queue = ArrayList<Track>()

        @JvmField
        var currentTrack: Track? = null

        @JvmField
        var instance: MusicService? = null

        @JvmField
        var isInitialized = false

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
