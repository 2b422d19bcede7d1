/*
 * Handles the rows inside a BottomSheetDialog opened from the track screen, and the index fixed at
 * construction picks the branch. Indexes 0 and 1 do their work and then dismiss the sheet
 * themselves. Every other index leaves the sheet open and shows a non-cancellable clear-list
 * confirmation. That confirmation hands the sheet to ClearQueueConfirmListener for the Proceed
 * button and uses the shared DismissDialogListener for Cancel.
 */
package app.ui.actions

import android.app.AlertDialog
import android.content.Context
import android.media.AudioManager
import android.text.Html
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.dialogs.NewPlaylistDialog

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity

class PlayerSheetClickListener(val trackActivity: TrackActivity, val dialog: BottomSheetDialog, val actionIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionIndex) {
            // Same volume panel as in PlayerControlsClickListener; the bottom sheet is dismissed after it.
            0 -> {
                (trackActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_SHOW_UI)
                dialog.dismiss()
            }
            1 -> {
                // The constructor's result is not kept, and the sheet closes right after the
                // constructor returns.
                NewPlaylistDialog(trackActivity, null, RefreshLibraryCallback.INSTANCE)
                dialog.dismiss()
            }
            else -> {
                // PlayerTrackClickListener's queue sheet uses index 2 for its delete-list icon,
                // which lands in this branch.
                val builder = AlertDialog
                        .Builder(trackActivity, R.style.MyDialogThemeNew)
                var strMessage = trackActivity.resources.getString(R.string.codding_clear_list_dialog)
                // The message is wrapped in a grey font tag and rendered through Html.fromHtml.
                builder.setMessage(Html.fromHtml("<font color='#a2a2a2'>" + "$strMessage" + "</font>"))
                        .setCancelable(false)
                        .setPositiveButton(trackActivity.resources.getString(R.string.codding_Proceed), ClearQueueConfirmListener(trackActivity, dialog))
                        .setNegativeButton(trackActivity.resources.getString(R.string.cancel), DismissDialogListener.instance)
                // strMessage is reused for the title once the message is set.
                strMessage = trackActivity.resources.getString(R.string.codding_clear_list_title)
                // Because setCancelable is false, back or a tap outside cannot close the
                // confirmation, and only its two buttons do.
                val alert = builder.create()
                alert.setTitle(strMessage)
                alert.show()
                // The dialog creates getButton's button only once shown, so the colour is set
                // after show().
                val okButton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
                okButton.setTextColor(trackActivity.resources.getColor(R.color.new_app_color_green_shade))
            }
        }
    }
}
