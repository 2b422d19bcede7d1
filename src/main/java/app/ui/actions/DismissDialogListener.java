/*
 * Dialog button listener that closes the dialog whose button was pressed; one shared stateless
 * instance can serve any dialog.
 */
package app.ui.actions;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
