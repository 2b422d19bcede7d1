/*
 * Closes its BottomSheetDialog on any click of the view it is set on.
 */
package app.ui.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A click that closes the bottom sheet it belongs to (kind 0: the track details' OK). */
public final class DismissSheetListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public DismissSheetListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used; only the held dialog is dismissed.
        dialog.dismiss();
    }
}
