/*
 * Applies every seek bar change straight to AudioManager. Touch start and stop do nothing.
 */
package ui.equalizer

import android.media.AudioManager
import android.widget.SeekBar

// The equalizer sheet's volume bar: its progress is the music stream's volume index.
class VolumeChangeListener(private val audioManager: AudioManager) : SeekBar.OnSeekBarChangeListener {
    /**
     * Flags of 0 show no volume panel and play no sound. fromUser is ignored, so changes made in
     * code apply the same as user drags.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
