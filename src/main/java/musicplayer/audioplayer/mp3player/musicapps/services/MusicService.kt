package musicplayer.audioplayer.mp3player.musicapps.services

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import models.Track

/** The playback service: the queue, the current track and the player. */
class MusicService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmField
        var tracks = ArrayList<Track>()

        @JvmField
        var currentTrack: Track? = null

        @JvmField
        var mediaPlayer: MediaPlayer? = null

        @JvmStatic
        fun isPlaying() = mediaPlayer?.isPlaying == true
    }
}
