/*
 * Implements the (Any) -> Unit function type, so an instance can be passed wherever such a
 * callback is expected. The choice is saved before usePreset runs, so it stays saved even if
 * usePreset throws.
 */
package app.ui.actions

import android.media.audiofx.Equalizer
import app.playback.AppConfig
import musicplayer.audioplayer.mp3player.musicapps.activities.EqualizerActivity

/** The equalizer preset picked in ClickHandler kind 6: stored, and applied unless it is the custom item (-1). */
class PresetSelectCallback(val activity: EqualizerActivity, val equalizer: Equalizer) : (Any) -> Unit {
    override fun invoke(id: Any) {
        val preset = id as Int
        AppConfig.getConfig(activity).equalizerPreset = preset
        if (preset != -1) {
            equalizer.usePreset(preset.toShort())
        }
    }
}
