/*
 * Builds and shows an alert dialog around an inflated layout, all inside the constructor, after
 * its description text is set. Only the positive button does more than close the dialog: it hands
 * this object and the inflated view to a confirm listener, which reads them later.
 */
package dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.actions.ClearQueueConfirmListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * The app's remove-playlists dialog. OK passes the "delete the files too" checkbox state to
 * callback through ClearQueueConfirmListener kind 4. Callers
 * pass mask 2: the message is left out and the default one is shown.
 */
public final class RemovePlaylistDialog {

    public final Function1<Boolean, Unit> callback;

    public RemovePlaylistDialog(Activity activity, String message, Function1 callback, int mask) {
        this.callback = callback;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_remove_playlist, null);
        // Bit 2 of mask replaces whatever message came in, even a non-null one, with the string
        // resource; with mask 0 the given message is shown as it is.
        if ((mask & 2) != 0) {
            message = activity.getString(R.string.remove_playlist_message);
        }
        ((TextView) view.findViewById(R.id.remove_playlist_description)).setText(message);
        // The dialog is shown before the constructor returns, so callback has to be assigned
        // first; Cancel has no listener and only dismisses.
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new ClearQueueConfirmListener(this, view))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }
}
