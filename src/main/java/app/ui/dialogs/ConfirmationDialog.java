/*
 * Builds and shows a yes/no AlertDialog inside its constructor, so creating the object is what
 * puts it on screen. Each set bit of mask swaps one argument for a default. PositiveListener keeps
 * a reference to the instance so the positive button can reach callback, while the negative button
 * only closes the dialog.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Asks the user to confirm and runs callback on the positive answer. Callers pass mask 62: the
 * message, message id, button labels and cancel-on-touch-outside flag are left out and take the
 * defaults set here.
 */
public final class ConfirmationDialog {

    public final Function0<Unit> callback;

    public ConfirmationDialog(Activity activity, String message, int messageId, int positive, int negative,
                          boolean cancelOnTouchOutside, Function0<Unit> callback, int mask) {
        this.callback = callback;
        // Bit 1 is never tested, so activity always comes from the caller. With 62 (2+4+8+16+32)
        // every later argument is replaced: the empty message makes the text fall back to
        // proceed_with_deletion, the buttons read yes and no, and a touch outside cancels.
        if ((mask & 2) != 0) {
            message = "";
        }
        if ((mask & 4) != 0) {
            messageId = R.string.proceed_with_deletion;
        }
        if ((mask & 8) != 0) {
            positive = R.string.yes;
        }
        if ((mask & 16) != 0) {
            negative = R.string.no;
        }
        if ((mask & 32) != 0) {
            cancelOnTouchOutside = true;
        }
        // A given message is shown as it is; an empty one gives way to messageId.
        String text = message.isEmpty() ? activity.getResources().getString(messageId) : message;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(positive, new PositiveListener(this))
                .setNegativeButton(negative, null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    private static final class PositiveListener implements DialogInterface.OnClickListener {
        private final ConfirmationDialog owner;

        PositiveListener(ConfirmationDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismissed first, so the dialog is already gone even if callback throws.
            dialog.dismiss();
            owner.callback.invoke();
        }
    }
}
