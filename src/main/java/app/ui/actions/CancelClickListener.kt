package app.ui.actions

import android.content.DialogInterface

/** Negative button of the main screen's clear-list dialog: closes the dialog. */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // trackopts: the shared instance under the name the playlist sheet's delete dialog reads
    @JvmField
    val instance = this
}
