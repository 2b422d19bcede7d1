/*
 * Turns taps on the track screen's player buttons into actions, and the index fixed at
 * construction chooses the branch on every click. Shuffle and repeat read the setting from
 * AppConfig, write the new value back, show a toast for it and then ask the TrackActivity to
 * refresh, in that order. Previous, next and the two skips only pass an action string to
 * AppConfig.sendIntent. The other indexes open UI: back navigation with a slide-down exit, track
 * options, the equalizer and playback speed sheets, the queue screen and the system volume panel.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.ImageView

import app.playback.AppConfig
import app.playback.PlaybackSpeedSheet
import extensions.ContextUtils
import ui.equalizer.EqualizerSheet

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.QueueActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity

/**
 * actionIndex picks the action. Indexes with no case behave like 7.
 */
class PlayerControlsClickListener(val trackActivity: TrackActivity, val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                trackActivity.onBackPressed()
                // onBackPressed comes first, so the transition below replaces the exit animation.
                // 0 means no enter animation.
                trackActivity.findViewById<ImageView>(R.id.activity_track_top_shadow)!!.animate().alpha(0f).start()
                trackActivity.overridePendingTransition(0, R.anim.slide_down)
            }
            1 -> {
                val appConfig = AppConfig.getConfig(trackActivity)
                // value is the new state, and the toast reports that state.
                val value = !appConfig.isShuffleEnabled()
                AppConfig.getConfig(trackActivity).setShuffleEnabled(value)
                ContextUtils.showToast(trackActivity, if (value) R.string.shuffle_enabled else R.string.shuffle_disabled)
                // The refresh comes after the write, so the activity is updated only once the new
                // shuffle value is stored.
                trackActivity.updateShuffleState()
            }
            2 -> {
                // next() moves to the following repeat mode, and the toast shows the new mode's
                // text.
                val nextRepeatMode = AppConfig.getConfig(trackActivity).getRepeatMode().next()
                AppConfig.getConfig(trackActivity).setRepeatMode(nextRepeatMode)
                ContextUtils.showToast(trackActivity, nextRepeatMode.getResId())
                trackActivity.updateRepeatState()
            }
            // Indexes 3 to 6 do no playback work in this class, and each only forwards its action
            // string.
            3 -> AppConfig.sendIntent(trackActivity, "musicplayer.audioplayer.mp3player.musicapps.action.PREVIOUS")
            4 -> AppConfig.sendIntent(trackActivity, "musicplayer.audioplayer.mp3player.musicapps.action.NEXT")
            5 -> AppConfig.sendIntent(trackActivity, "musicplayer.audioplayer.mp3player.musicapps.action.SKIP_BACKWARD")
            6 -> AppConfig.sendIntent(trackActivity, "musicplayer.audioplayer.mp3player.musicapps.action.SKIP_FORWARD")
            7 -> {
                trackActivity.showTrackOptions()
            }
            8 -> {
                // Any exception while showing the sheet is discarded, so the tap then does
                // nothing.
                runCatching {
                    val bottomSheetDialogFragment = EqualizerSheet()
                    bottomSheetDialogFragment.show(trackActivity.supportFragmentManager, "CustomBottomSheetDialogFragment")
                }
            }
            9 -> {
                // The application context only names the package for the component. The activity
                // itself calls startActivity, so no new-task flag is needed.
                trackActivity.startActivity(Intent(trackActivity.applicationContext, QueueActivity::class.java))
            }
            // ADJUST_SAME with FLAG_SHOW_UI shows the system volume panel without changing the
            // level.
            10 -> {
                (trackActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_SHOW_UI)
            }
            // A new sheet is created and shown under this tag on each tap.
            11 -> PlaybackSpeedSheet().show(trackActivity.supportFragmentManager, "PlaybackSpeedSheet")
            else -> {
                trackActivity.showTrackOptions()
            }
        }
    }
}
