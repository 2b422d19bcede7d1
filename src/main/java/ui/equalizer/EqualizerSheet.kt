/*
 * Shows a bottom sheet for adjusting the music service's Equalizer, along with a slider for the
 * music stream volume. setupBands builds one seek bar per band, and setupPresetTabs builds one tab
 * per preset; the tabs then apply a preset to those bars through applyPreset. Each seek bar's
 * progress is an offset from the equalizer's lowest band level, so the actual level is progress
 * plus that minimum. savedBandLevels and bandSeekBars are shared by the sheet and its
 * BandSeekListener instances, and the band listeners persist savedBandLevels as JSON.
 */
package ui.equalizer

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.views.MyTextView

import extensions.ContextUtils
import preferences.PrefsWriter
import extensions.TabSelectHelper
import app.playback.AppConfig
import app.ui.dialogs.ActionClickListener

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService

import java.text.DecimalFormat
import java.util.HashMap

import kotlin.math.log10
import kotlin.math.pow

class EqualizerSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @android.annotation.SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent; the fragment attaches the returned view itself.
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_equalizer, null)
        // Any failure here, such as an equalizer call failing, is swallowed so the inflated
        // view is still returned.
        runCatching {
            // The service's equalizer, on its player's session; without a player the bands stay empty.
            val equalizer: Equalizer = MusicService.equalizer ?: return@runCatching
            // setupBands must run first, because applyPreset indexes bandSeekBars and would throw
            // on an empty list.
            setupBands(equalizer, view)
            setupPresetTabs(equalizer, view)
            try {
                // The flag defaults to false, so the controls start disabled until it is set. In
                // that branch only the UI is disabled and the equalizer itself is left untouched;
                // the overlay is shown and raised above the controls.
                if (!AppConfig.getConfig(requireContext()).prefs.getBoolean("were_equalizer_on_off", false)) {
                    view.findViewById<Switch>(R.id.idSwitchOnOfEqualizer).text =
                        resources.getString(R.string.off_equalizer) + " "
                    setChildrenEnabled(view.findViewById(R.id.idConstraintLayoutEqualizer), false)
                    view.findViewById<TabLayout>(R.id.main_tabs_holder_items).isEnabled = false
                    view.findViewById<ConstraintLayout>(R.id.idDisabledLayout).visibility = View.VISIBLE
                    view.findViewById<ConstraintLayout>(R.id.idDisabledLayout).bringToFront()
                } else {
                    equalizer.setEnabled(true)
                    view.findViewById<Switch>(R.id.idSwitchOnOfEqualizer).isChecked = true
                    view.findViewById<Switch>(R.id.idSwitchOnOfEqualizer).text =
                        resources.getString(R.string.on_equalizer) + " "
                    setChildrenEnabled(view.findViewById(R.id.idConstraintLayoutEqualizer), true)
                    view.findViewById<TabLayout>(R.id.main_tabs_holder_items).isEnabled = true
                    view.findViewById<ConstraintLayout>(R.id.idDisabledLayout).visibility = View.GONE
                }
                runCatching {
                    view.findViewById<Switch>(R.id.idSwitchOnOfEqualizer).setOnClickListener(ActionClickListener(view, equalizer, this))
                    // Returning true consumes every touch, so the disabled overlay blocks input to
                    // the controls beneath it.
                    view.findViewById<ConstraintLayout>(R.id.idDisabledLayout).setOnTouchListener { _, _ ->
                        true // NOOP
                    }
                }
            } catch (_: IllegalStateException) {}
            context?.let {
                ContextUtils.applyBackground(it, view.findViewById<ConstraintLayout>(R.id.equalizer_holder_new))
            }
        }
        // Inside the inner apply, this refers to the AudioManager, so the listener receives the
        // manager rather than the SeekBar. If there is no activity, the cast throws and is caught,
        // leaving the slider at its layout defaults.
        try {
            view.findViewById<SeekBar>(R.id.idSeekbarVolume).apply {
                (activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                    max = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    progress = getStreamVolume(AudioManager.STREAM_MUSIC)
                    setOnSeekBarChangeListener(VolumeChangeListener(this))
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        return view
    }

    /**
     * Drops cached views so that no view from the destroyed hierarchy is kept.
     */
    override fun onDestroyView() { super.onDestroyView(); clearViewCache() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        // Registers the callback only when the dialog is a BottomSheetDialog, which is the only
        // type that exposes a behavior.
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                addBottomSheetCallback(SheetStateCallback(this))
            }
        }
    }

    /**
     * Recurses depth-first, setting the group itself and every descendant, so nested band bars and
     * labels follow the switch state.
     */
    fun setChildrenEnabled(view: ViewGroup, enabled: Boolean) {
        view.isEnabled = enabled
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) setChildrenEnabled(child, enabled) else child.isEnabled = enabled
        }
    }

    private fun applyPreset(position: Int, equalizer: Equalizer, view: View) {
        // -1 means a custom curve. Each band takes its saved offset or, if none is saved, the
        // midpoint offset. For a range of -1500..1500 the midpoint offset is 1500, so the level
        // set is 1500 + (-1500) = 0.
        if (position == -1) {
            view.findViewById<TextView>(R.id.equalizer_preset_new).text = getString(R.string.custom)
            val numberOfBands = equalizer.numberOfBands.toInt()
            for (i in 0 until numberOfBands) {
                val equalizerMin = equalizer.bandLevelRange!![0]
                val finalBands =
                    if (savedBandLevels.containsKey(i.toShort())) savedBandLevels[i.toShort()]!!
                    else (equalizer.bandLevelRange!![1] - equalizerMin) / 2
                bandSeekBars[i].progress = finalBands
                (MusicService.equalizer ?: equalizer).setBandLevel(
                    i.toShort(),
                    (finalBands + equalizerMin).toShort()
                )
            }
        } else {
            val name = (MusicService.equalizer ?: equalizer).getPresetName(position.toShort())
            // A preset with an empty name is stored as custom (-1), but usePreset is still applied
            // with its index.
            val isCustom = name.isEmpty()
            if (isCustom) {
                AppConfig.getConfig(requireContext()).equalizerPreset = -1
                view.findViewById<TextView>(R.id.equalizer_preset_new).text = getString(R.string.custom)
            } else {
                view.findViewById<TextView>(R.id.equalizer_preset_new).text = name
            }
            (MusicService.equalizer ?: equalizer).usePreset(position.toShort())
            val bandLevelRange = (MusicService.equalizer ?: equalizer).bandLevelRange?.get(0)
            val numberOfBands = (MusicService.equalizer ?: equalizer).numberOfBands.toInt()
            // Converts each preset level back to a progress value. With a minimum of -1500, a band
            // at 300 shows progress 1800.
            for (i in 0 until numberOfBands) {
                val bandLevel = (MusicService.equalizer
                    ?: equalizer).getBandLevel(i.toShort()) - bandLevelRange!!
                bandSeekBars[i].progress = bandLevel
            }
        }
    }

    /**
     * Listens on one band's seek bar. child is that band's inflated row, bandLowerLevel is the
     * equalizer minimum used as the progress offset, and band is the band index.
     */
    class BandSeekListener(private val child: View,
                           private val bandLowerLevel: Short,
                           private val equalizer: Equalizer,
                           private val band: Int,
                           private val sheet: EqualizerSheet,
                           private val view: View
    ) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val snapped: Long
            if (fromUser) {
                // Snap the band to steps of 100
                snapped = Math.round(progress / 100.0) * 100L
                child.findViewById<SeekBar>(R.id.equalizer_band_seek_bar).progress = snapped.toInt()
                val newLevel = (snapped + bandLowerLevel)
                runCatching {
                    try {
                        // The level is only written when it differs. The stored value here is the
                        // absolute level, but onStopTrackingTouch replaces it with the progress
                        // offset before saving.
                        if ((MusicService.equalizer ?: equalizer).getBandLevel(band.toShort()) != newLevel.toShort()) {
                            (MusicService.equalizer ?: equalizer).setBandLevel(band.toShort(), newLevel.toInt().toShort())
                            sheet.savedBandLevels[band.toShort()] = newLevel.toInt()
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Any touch turns the curve into custom. Snapshotting every bar first keeps the
            // untouched bands at their preset-applied positions in savedBandLevels.
            view.findViewById<TextView>(R.id.equalizer_preset_new).text = sheet.getString(R.string.custom)
            AppConfig.getConfig(sheet.requireContext()).equalizerPreset = -1
            val bandCount = equalizer.numberOfBands.toInt()
            for (bandIndex in 0 until bandCount) {
                sheet.savedBandLevels[bandIndex.toShort()] = sheet.bandSeekBars[bandIndex].progress
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Persists the whole map after each drag. Gson writes the Short keys as JSON object
            // keys.
            sheet.savedBandLevels[band.toShort()] = child.findViewById<SeekBar>(R.id.equalizer_band_seek_bar).progress
            PrefsWriter.putString(
                AppConfig.getConfig(child.context).prefs,
                "EQUALIZER_BANDS",
                Gson().toJson(sheet.savedBandLevels)
            )
        }
    }

    private fun setupBands(equalizer: Equalizer, view: View) {
        runCatching {
            // Band levels are in millibels, so dividing by 100 gives decibels: a range of
            // -1500..1500 gives "+15" and "-15".
            val lowerBandLevel = equalizer.bandLevelRange!![0]
            val upperBandLevel = equalizer.bandLevelRange!![1]
            view.findViewById<MyTextView>(R.id.equalizer_label_right_new).text = "+" + (upperBandLevel / 100)
            view.findViewById<MyTextView>(R.id.equalizer_label_left_new).text = "" + (lowerBandLevel / 100)
            // The centre label is the midpoint of the bounds in decibels; a symmetric range shows 0.
            view.findViewById<MyTextView>(R.id.equalizer_label_0_new).text = "" + (upperBandLevel + lowerBandLevel) / 200
            // Clearing the bars and views first keeps a rebuild from duplicating bands.
            bandSeekBars.clear()
            view.findViewById<LinearLayout>(R.id.equalizer_bands_holder_new).removeAllViews()
            // Load saved bands
            val type = object : TypeToken<HashMap<Short, Int>>() {}.type
            // When no saved JSON exists, fromJson returns null and an empty map is used instead.
            savedBandLevels = Gson().fromJson<HashMap<Short, Int>>(context?.run { AppConfig.getConfig(this).savedBands }, type) ?: HashMap()
            val numberOfBands = equalizer.numberOfBands.toInt()
            for (i in 0 until numberOfBands) {
                // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz.
                val frequency = equalizer.getCenterFreq(i.toShort()) / 1000
                val bandFrequency = if (frequency <= 0) "0Hz" else {
                    val units = arrayOf("Hz", "kHz", "gHz")
                    // The index is the number of whole thousands. For 14000 Hz, log10 is 4.15, and
                    // 4.15/3 gives index 1, so the label is "14kHz"; 60 Hz gives index 0 and
                    // "60Hz".
                    val index = (log10(frequency.toDouble()) / log10(1000.0)).toInt()
                    DecimalFormat("#,##0.#")
                        .format(frequency.toDouble() / 1000.0.pow(index.toDouble())) + units[index]
                }
                // The holder only serves as the parent for inflation. During onCreateView the
                // fragment's view is not set yet, so the lookup yields null and the band is
                // inflated without a parent.
                val bandsHolder = viewCache[R.id.equalizer_bands_holder_new]
                    ?: this@EqualizerSheet.view?.findViewById<View>(R.id.equalizer_bands_holder_new)
                        ?.also { viewCache[R.id.equalizer_bands_holder_new] = it }
                val bandView = layoutInflater.inflate(
                    R.layout.equalizer_band, bandsHolder as LinearLayout?, false
                )
                view.findViewById<LinearLayout>(R.id.equalizer_bands_holder_new).addView(bandView)
                // The list index matches the band number, which is how applyPreset and
                // onStartTrackingTouch reach each bar.
                bandSeekBars.add(bandView.findViewById(R.id.equalizer_band_seek_bar))
                bandView.findViewById<MyTextView>(R.id.equalizer_band_label).text = bandFrequency
                bandView.findViewById<MyTextView>(R.id.equalizer_band_label).setTextColor(AppConfig.getConfig(bandView.context).textColor)
                // The bar's range is upper minus lower, so progress 0 is the lowest level.
                bandView.findViewById<SeekBar>(R.id.equalizer_band_seek_bar).max = upperBandLevel - lowerBandLevel
                bandView.findViewById<SeekBar>(R.id.equalizer_band_seek_bar).isEnabled = equalizer.enabled
                bandView.findViewById<SeekBar>(R.id.equalizer_band_seek_bar)
                    .setOnSeekBarChangeListener(BandSeekListener(bandView, lowerBandLevel, equalizer, i, this, view))
            }
        }
    }

    private fun setupPresetTabs(equalizer: Equalizer, view: View) {
        val tabs = view.findViewById<TabLayout>(R.id.main_tabs_holder_items)
        tabs.removeAllTabs()
        val presetCount = equalizer.numberOfPresets.toInt()
        // The tab index equals the preset number, and the tab matching the stored preset is added
        // as selected.
        for (i in 0 until presetCount) {
            tabs.newTab().apply {
                text = equalizer.getPresetName(i.toShort()).toString()
            }.also { tabs.addTab(it, i, i == AppConfig.getConfig(requireContext()).equalizerPreset) }
        }
        // On failure the error is shown and the stored preset falls back to custom.
        TabSelectHelper.setOnTabSelected(view.findViewById<TabLayout>(R.id.main_tabs_holder_items), null, {
            try {
                AppConfig.getConfig(requireContext()).equalizerPreset = it.position
                applyPreset(it.position, equalizer, view)
            } catch (e: Exception) {
                ContextUtils.showError(context as Activity, e)
                AppConfig.getConfig(requireContext()).equalizerPreset = -1
            }
        })
        try {
            context?.let {
                val cfg = AppConfig.getConfig(it)
                // The stored preset is applied directly, including -1 for custom. getTabAt returns
                // null when the index is out of range, so no tab is selected for custom.
                applyPreset(cfg.equalizerPreset, equalizer, view)
                view.findViewById<TabLayout>(R.id.main_tabs_holder_items).getTabAt(cfg.equalizerPreset)?.select()
            }
        } catch (e: Exception) {
            context?.let { ContextUtils.showError(it, e) }
            AppConfig.getConfig(requireContext()).equalizerPreset = -1
        }
    }


    /**
     * Maps view ids to views found during band setup; it is emptied in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private fun clearViewCache() = viewCache.clear()
    /**
     * Maps each band index to its seek bar progress, which is an offset from the lowest level. It
     * is loaded in setupBands, filled by the listeners and read by applyPreset for custom.
     */
    private var savedBandLevels: HashMap<Short, Int> = hashMapOf()
    private val bandSeekBars = arrayListOf<SeekBar>()

    class SheetStateCallback(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Called when the bottom sheet changes its state.
         *
         * @param bottomSheet The bottom sheet view.
         * @param newState    The new state. This will be one of [BottomSheetBehavior.STATE_DRAGGING],
         * [BottomSheetBehavior.STATE_SETTLING], [BottomSheetBehavior.STATE_EXPANDED],
         * [BottomSheetBehavior.STATE_COLLAPSED], [BottomSheetBehavior.STATE_HIDDEN], or
         * [BottomSheetBehavior.STATE_HALF_EXPANDED].
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Whenever a drag starts, the sheet is sent back to expanded, so the user cannot drag
            // it down to collapse or hide it.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Called when the bottom sheet is being dragged.
         *
         * @param bottomSheet The bottom sheet view.
         * @param slideOffset The new offset of this bottom sheet within [0, 1] range. Offset
         * increases as this bottom sheet is moving upward. From 0 to 1 the sheet
         * is between collapsed and expanded states and from -1 to 0 it is
         * between hidden and collapsed states.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }
}
