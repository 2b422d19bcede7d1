/*
 * A stateless singleton click listener; whichever dialog button it is set on just dismisses the
 * dialog.
 */
package actions

import android.content.DialogInterface

/** Negative button of the albums screen's clear-list dialog: closes the dialog. */
object AlbumsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
