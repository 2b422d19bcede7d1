/*
 * Adapts a Kotlin function to SeekBar.OnSeekBarChangeListener. fromUser is not checked, so changes
 * made in code reach onProgress too, and touch start and stop do nothing.
 */
package app.ui

import android.widget.SeekBar

/** Passes each progress change of a seek bar to [onProgress]. */
class SeekBarListenerAdapter(private val onProgress: Function1<Int, *>) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onProgress(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
