package app.ui.actions

import android.content.DialogInterface

/** A dialog button that only closes its dialog. */
object NullCheckDismiss : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
