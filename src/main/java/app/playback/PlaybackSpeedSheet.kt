/*
 * Shows a bottom sheet with a playback speed seek bar and five speed labels. onCreateView inflates
 * the layout, tints one layer of the sheet background with the accent color, gives the seek bar a
 * range of 0 to 100 and loads the stored progress, first writing the midpoint 50 when nothing is
 * stored. The progress picks one label in steps of 20 to show in the accent color, and the other
 * four are set to the primary color. A PlaybackSpeedListener wrapped in SeekBarListenerAdapter is
 * then given the view, this fragment, the settings and the seek bar to handle later drags.
 */
package app.playback

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import preferences.PrefsWriter
import app.playback.AppConfig
import app.ui.SeekBarListenerAdapter
import extensions.accentColor
import extensions.applyInsets
import app.util.DrawableUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.simplemobiletools.commons.views.MySeekBar
import musicplayer.audioplayer.mp3player.musicapps.R

class PlaybackSpeedSheet : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Upper bound of the seek bar; the five label bands of 20 cover 0 to 100.
     */
    private val maxProgress: Int = 100
    /**
     * Midpoint 50, which falls in the 40..59 band and so highlights the normal speed label.
     */
    private val defaultProgress = maxProgress / 2

    /**
     * Emptied in onDestroyView so that no views from a destroyed layout stay referenced.
     */
    private var viewCache = mutableMapOf<Int, View>()
    private lateinit var prefs: PlaybackSpeedSetter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fragment.context is null while the fragment is detached, so this throws if the view is
        // created then.
        val context = context!!
        // This local shadows the prefs field; everything below reads the settings object from
        // AppConfig.
        val prefs = AppConfig.getConfig(context)
        val bottomSheetView = inflater.inflate(R.layout.bottom_sheet_playback, container, false)

        // The cast requires bottom_sheet_bg to be a layer list, so that one of its layers can be
        // found by id below.
        val drawable = context.resources.getDrawable(R.drawable.bottom_sheet_bg) as LayerDrawable

        // Only the layer with this id is tinted; the other layers keep their own colors.
        val shapeDrawablePlayBack: Drawable = drawable.findDrawableByLayerId(R.id.bottom_sheet_background)
        DrawableUtils.tintDrawable(shapeDrawablePlayBack, prefs.accentColor)
        val seekBarPlayBackSpeed = bottomSheetView.findViewById<MySeekBar>(R.id.idSeekBarPlayBackSpeed)
        bottomSheetView.setBackgroundDrawable(drawable)
        val viewContext = bottomSheetView.context
        val idConstraintLayoutPlayback = bottomSheetView.findViewById<ConstraintLayout>(R.id.idConstraintLayoutPlayback)
        viewContext.applyInsets(idConstraintLayoutPlayback)
        String.format("%.2f", prefs.speed())
        // The maximum is set before the progress so that a stored value up to 100 is not clamped
        // to a smaller range.
        seekBarPlayBackSpeed.max = maxProgress
        // -1 means no stored progress; the midpoint is written before the value is read back on
        // the following lines.
        if (prefs.speedProgress() == -1) {
            PrefsWriter.putInt(prefs.prefs, "PLAYBACK_SPEED_PROGRESS", defaultProgress)
        }
        seekBarPlayBackSpeed.progress = prefs.speedProgress()
        // Both this and progress hold the same starting value, and both are handed to the
        // listener.
        val previousProgress = prefs.speedProgress()
        val progress = prefs.speedProgress()
        // Each band of 20 picks one label; for example progress 30 falls in 20..39 and highlights
        // the 0.5x label. A value below 0 matches no band and leaves every label at its layout
        // color.
        if (progress in 0..19) {
            // The continue inside the elvis skips the accent color when the fragment has no
            // context, leaving that label unchanged.
            for (textViewPlayBack025x in arrayOf(bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack025x))) {
                textViewPlayBack025x.setTextColor((this.context?.accentColor ?: continue))
            }
            for (textView in arrayOf(
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack05x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBackNormal),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack15x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack2x)
            )) {
                textView.setTextColor(prefs.primaryColor)
            }
        } else if (progress in 20..39) {
            for (textViewPlayBack05x in arrayOf(bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack05x))) {
                textViewPlayBack05x.setTextColor((this.context?.accentColor ?: continue))
            }
            for (textView in arrayOf(
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack025x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBackNormal),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack15x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack2x)
            )) {
                textView.setTextColor(prefs.primaryColor)
            }
        } else if (progress in 40..59) {
            for (textViewPlayBackNormal in arrayOf(bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBackNormal))) {
                textViewPlayBackNormal.setTextColor((this.context?.accentColor ?: continue))
            }
            for (textView in arrayOf(
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack025x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack05x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack15x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack2x)
            )) {
                textView.setTextColor(prefs.primaryColor)
            }
        } else if (progress in 60..79) {
            for (textViewPlayBack15x in arrayOf(bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack15x))) {
                textViewPlayBack15x.setTextColor((this.context?.accentColor ?: continue))
            }
            for (textView in arrayOf(
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack025x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack05x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBackNormal),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack2x)
            )) {
                textView.setTextColor(prefs.primaryColor)
            }
        } else if (progress >= 80) {
            for (textViewPlayBack2x in arrayOf(bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack2x))) {
                textViewPlayBack2x.setTextColor((this.context?.accentColor ?: continue))
            }
            for (textView in arrayOf(
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack025x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack05x),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBackNormal),
                bottomSheetView.findViewById<TextView>(R.id.idTextViewPlayBack15x)
            )) {
                textView.setTextColor(prefs.primaryColor)
            }
        }

        // The listener gets the seek bar and view so that it can handle later changes, starting
        // from the progress read above.
        val listener = PlaybackSpeedListener(progress, bottomSheetView, this, previousProgress, prefs, seekBarPlayBackSpeed)
        seekBarPlayBackSpeed.setOnSeekBarChangeListener(SeekBarListenerAdapter(listener))

        return bottomSheetView
    }

    /**
     * The cache is cleared after the base class tears down the view, which drops references to the
     * old layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
