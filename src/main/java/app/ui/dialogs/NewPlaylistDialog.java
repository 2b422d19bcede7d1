/*
 * Builds the playlist name dialog and shows it from the constructor. Its public fields are what
 * PlaylistCreateTask reads: activity for the DAO and the UI thread, playlist to choose rename over
 * create and to keep its own name allowed, and callback for the resulting id.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.simplemobiletools.commons.views.MyEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.Playlist;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * New-playlist dialog, or rename when a playlist is given. OK hands the typed name to
 * ActionClickListener kind 8, which saves it through PlaylistCreateTask; callback receives the
 * playlist id.
 */
public final class NewPlaylistDialog {

    public final Activity activity;
    public final Playlist playlist;
    public final Function1<Object, Unit> callback;
    public final View view;

    public NewPlaylistDialog(Activity activity, Playlist playlist, Function1 callback) {
        this.activity = activity;
        this.playlist = playlist;
        this.callback = callback;
        // Inflated without a parent because the AlertDialog hosts it through setView.
        view = activity.getLayoutInflater().inflate(R.layout.dialog_new_playlist, null);
        MyEditText title = (MyEditText) view.findViewById(R.id.new_playlist_title);
        // A rename starts from the current title, so OK without edits renames the playlist to the
        // same name.
        if (playlist != null) {
            title.setText(playlist.title);
        }
        // A null playlist means create and any playlist means rename, and the dialog title follows
        // that choice.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(playlist == null ? R.string.new_playlist : R.string.rename_playlist)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        alertDialog.show();
        // Set after show, so a click does not close the dialog by itself: ActionClickListener is
        // given the dialog to close.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(view, this, alertDialog));
    }
}
