/*
 * Runs when OK is pressed on the delete confirmation. The in-memory playlist list is updated at
 * once, and the stored removal happens on BackgroundExecutor.
 */
package app.tracks.actions;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import helpers.BackgroundExecutor;
import models.Playlist;

/**
 * OK of the playlist sheet's delete dialog: takes the playlist out of the list and hands it to
 * RemovePlaylistsAction, as the adapter's delete of the selected playlists does, then closes the sheet.
 */
public final class PlaylistDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BottomSheetDialog dialog;
    public final PlaylistsAdapter host;
    public final Playlist playlist;

    public PlaylistDeleteConfirmListener(BottomSheetDialog dialog, PlaylistsAdapter host, Playlist playlist) {
        this.dialog = dialog;
        this.host = host;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList<Playlist> playlists = new ArrayList<>();
        playlists.add(playlist);
        ArrayList<Integer> positions = new ArrayList<>();
        // The position is looked up before removeAll, while the playlist is still in the list. A
        // result of -1 means it was not found, and then no position is sent.
        int position = host.findPosition(playlist.id);
        if (position != -1) {
            positions.add(position);
        }
        // removeAll drops every entry equal to the playlist, not just the first one.
        host.playlists.removeAll(playlists);
        BackgroundExecutor.execute(new RemovePlaylistsAction(host, playlists, positions));
        // This closes the playlist sheet. The AlertDialog closes by itself when one of its buttons
        // is pressed.
        dialog.dismiss();
    }
}
