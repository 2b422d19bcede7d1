/*
 * Builds a single-choice AlertDialog from a list of RadioItem entries, checks the entry whose id
 * equals selectedValue, and returns the chosen item's value through selectCallback. A tap on a row
 * and the optional OK button both go through finishSelection. That method stores a boolean
 * preference before calling back and dismissing, and it only acts once init has finished.
 */
package app.ui.dialogs

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import preferences.PrefsWriter
import extensions.afterLayout
import app.playback.AppConfig
import extensions.setupDialog
import models.RadioItem

import musicplayer.audioplayer.mp3player.musicapps.R

class RadioChoiceDialog(
    val activity: Activity,
    val items: ArrayList<RadioItem>,
    val selectedValue: Int = -1,
    val flags: Int = 0,
    showOkButton: Boolean = false,
    val cancelCallback: (() -> Unit)? = null,
    val selectCallback: ((id: Any) -> Unit)
) {
    /**
     * This stays -1 unless some item id equals selectedValue; with duplicate ids the last match
     * wins.
     */
    var selectedIndex = -1
    val dialog: AlertDialog
    var ready = false

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_radio_group, null).apply {
            val radioGroup = findViewById<RadioGroup>(R.id.dialog_radio_group)

            items.forEachIndexed { index, item ->
                val radioButton = (activity.layoutInflater.inflate(R.layout.radio_button, null) as RadioButton).apply {
                    text = item.title
                    isChecked = item.id == selectedValue
                    // Each button's id is its list index, which lets the scroll step find the
                    // checked button with findViewById(selectedIndex).
                    id = index
                    setOnClickListener { finishSelection(index) }

                    if (item.id == selectedValue) {
                        selectedIndex = index
                    }
                }

                radioGroup.addView(radioButton, RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        val builder = AlertDialog.Builder(activity)
            .setOnCancelListener { cancelCallback?.invoke() }
        // OK appears only when there is a preselected entry and showOkButton is true; pressing it
        // confirms that entry.
        if (selectedIndex != -1 && showOkButton) {
            builder.setPositiveButton(R.string.ok) { dialog, which -> finishSelection(selectedIndex) }
        }

        dialog = builder.create()
        activity.setupDialog(view, dialog)

        if (selectedIndex != -1) {
            val scrollView = view.findViewById<ScrollView>(R.id.dialog_radio_holder)
            // Scroll the checked entry into view once the list is laid out
            scrollView.afterLayout {
                if (!activity.isDestroyed) {
                    val scrollY = view.findViewById<RadioGroup>(R.id.dialog_radio_group).findViewById<RadioButton>(selectedIndex)?.y?.toInt() ?: 0
                    scrollView.scrollTo(0, scrollY)
                }
            }
        }
        // Set last, so finishSelection ignores any call made while init is still running.
        ready = true
    }

    /**
     * value is a list index, and the preference is true only for index 1, so picking the second
     * item stores true. The callback then receives that item's value, and the dialog closes.
     */
    fun finishSelection(value: Int) {
        if (ready) {
            val config = AppConfig.getConfig(activity)
            PrefsWriter.putBoolean(config.prefs, "were_end_off_track", value == 1)
            selectCallback(items[value].value)
            dialog.dismiss()
        }
    }
}
