/*
 * Handles each new seek bar progress in order. It remembers the old and new progress, picks a
 * speed band and saves the progress and speed in the app preferences. It then applies the speed to
 * the player if one is playing and recolors the five labels.
 */
package app.playback

import android.media.PlaybackParams
import android.view.View
import android.widget.TextView
import app.playback.AppConfig
import com.simplemobiletools.commons.views.MySeekBar
import extensions.accentColor
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import preferences.PrefsWriter

/**
 * The speed sheet's seek bar listener: a progress in band n of 20 (0.25x, 0.5x, Normal, 1.5x, 2x)
 * stores that speed and the progress, sets the speed on the player and gives band n's label the
 * accent color and the others the highlight color.
 */
class PlaybackSpeedListener(
    var progress: Int,
    private val view: View,
    sheet: PlaybackSpeedSheet,
    var previousProgress: Int,
    private val prefs: AppConfig,
    seekBar: MySeekBar
) : (Int) -> Unit {

    override fun invoke(newProgress: Int) {
        // After each call, previousProgress holds the value progress had just before it.
        previousProgress = progress
        progress = newProgress
        // Integer division picks the band and minOf caps it at 4. Progress 45 gives 45/20 = 2,
        // speed 1f. Progress 100 gives 5, capped to 4, speed 2f.
        val band = minOf(newProgress / 20, 4)
        val speed = floatArrayOf(0.25f, 0.5f, 1f, 1.5f, 2f)[band]
        PrefsWriter.putInt(prefs.prefs, "PLAYBACK_SPEED_PROGRESS", newProgress)
        // The float goes in under its own key through an editor committed with apply(), which
        // writes asynchronously.
        prefs.prefs.edit().putFloat("PLAYBACK_SPEED", speed).apply()
        // With no player, or one that is not playing, this call changes only the stored
        // preferences.
        val setter = PlaybackSpeedSetter { value ->
            MusicService.mediaPlayer?.let { if (it.isPlaying) it.playbackParams = PlaybackParams().setSpeed(value) }
        }
        setter.setSpeed(speed)
        val labels = intArrayOf(R.id.idTextViewPlayBack025x, R.id.idTextViewPlayBack05x, R.id.idTextViewPlayBackNormal,
            R.id.idTextViewPlayBack15x, R.id.idTextViewPlayBack2x)
        // Only the label whose index equals the band gets the accent color; the other four get
        // prefs.primaryColor.
        labels.forEachIndexed { index, id ->
            view.findViewById<TextView>(id).setTextColor(if (index == band) view.context.accentColor else prefs.primaryColor)
        }
    }
}
