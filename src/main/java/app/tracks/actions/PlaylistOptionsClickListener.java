/*
 * Handles taps on a playlist's controls, and what happens depends on the mode given at
 * construction. Mode 0 inflates a bottom sheet. The sheet shows the playlist's title, its track
 * count and, for the two built-in playlists, a localized title and the adapter's icon. It then
 * wires the play, rename and delete rows. Any other mode builds a NewPlaylistDialog for the
 * playlist, with a PlaylistSavedBroadcastListener bound to the same adapter. The sheet's rename
 * row gets a new instance of this class with mode 1, so tapping it leads into the dialog branch.
 * The owning adapter supplies the activity, inflater, resources and icons that both branches read.
 */
package app.tracks.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyTextView;
import models.Playlist;
import app.ui.dialogs.NewPlaylistDialog;

import musicplayer.audioplayer.mp3player.musicapps.R;

public final class PlaylistOptionsClickListener implements View.OnClickListener {
    /**
     * 0 opens the options sheet; any other value opens the playlist dialog.
     */
    public final int mode;
    /**
     * Source of the activity, inflater, resources and icons used to build the sheet and dialogs.
     */
    public final PlaylistsAdapter owner;
    public final Playlist playlist;


    @Override
    public final void onClick(View view) {
        // Nonzero mode is the rename path reached from the sheet's rename row.
        if (this.mode != 0) {
            PlaylistsAdapter adapter = this.owner;
            Playlist playlist = this.playlist;
            // The existing playlist is passed in, and the saved-listener is tied to the adapter
            // that owns this listener.
            final NewPlaylistDialog alertDialogBuilder = new NewPlaylistDialog(adapter.activity,playlist,new PlaylistSavedBroadcastListener(adapter));
        } else {
            PlaylistsAdapter adapter = this.owner;
            Playlist playlist = this.playlist;
            // Inflated without a parent because the BottomSheetDialog supplies the container once
            // setContentView runs.
            final View sheetView = adapter.inflater.inflate(R.layout.bottom_sheet_playlist_opt, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.activity);
            bottomSheetDialog.setContentView(sheetView);
            // The built-in playlists can be neither renamed nor deleted
            if ("Favorites".equals(playlist.title)) {
                // The rename and delete rows still get listeners below, but they cannot be tapped
                // while gone.
                LinearLayout renameLayout = (LinearLayout) sheetView.findViewById(R.id.idRenamePlaylistLinearLayout);
                renameLayout.setVisibility(View.GONE);
                LinearLayout deleteLayout = (LinearLayout) sheetView.findViewById(R.id.idDeletePlaylistLinearLayout);
                deleteLayout.setVisibility(View.GONE);

                // The plural resource picks its form from trackCount and also receives it as the
                // format argument, so a count of 1 and a count of 5 can read differently.
                android.content.res.Resources resources = adapter.resources;
                int trackCount = playlist.trackCount;
                final String trackCountText = resources.getQuantityString(R.plurals.songs_plural, trackCount,
                        Integer.valueOf(trackCount));
                ((MyTextView) sheetView.findViewById(R.id.idplaylist_tracks)).setText(trackCountText);
                ((MyTextView) sheetView.findViewById(R.id.idplaylist_title)).setText(adapter.resources.getString(R.string.favourites));
                // The icon comes from the adapter's favoriteIcon field and is loaded by Glide into
                // the sheet's header image.
                com.bumptech.glide.Glide.with(adapter.activity).load(adapter.favoriteIcon).into((ImageView) sheetView.findViewById(R.id.idPlaylistImage));
            } else if ("Recently Played".equals(playlist.title)) {
                // Same handling as the Favorites branch, but with the recents title string and the
                // adapter's recentIcon.
                LinearLayout renameLayout =(LinearLayout) sheetView.findViewById(R.id.idRenamePlaylistLinearLayout);
                renameLayout.setVisibility(View.GONE);
                LinearLayout deleteLayout = (LinearLayout) sheetView.findViewById(R.id.idDeletePlaylistLinearLayout);
                deleteLayout.setVisibility(View.GONE);
                android.content.res.Resources resources = adapter.resources;
                int trackCount = playlist.trackCount;
                final String trackCountText = resources.getQuantityString(R.plurals.songs_plural, trackCount,
                        Integer.valueOf(trackCount));
                ((MyTextView) sheetView.findViewById(R.id.idplaylist_tracks)).setText(trackCountText);
                ((MyTextView) sheetView.findViewById(R.id.idplaylist_title)).setText(adapter.resources.getString(R.string.recents));
                com.bumptech.glide.Glide.with(adapter.activity).load(adapter.recentIcon).into((ImageView) sheetView.findViewById(R.id.idPlaylistImage));
            } else {
                // User playlists keep the rename and delete rows visible, show their own stored
                // title, and get no header image set here.
                android.content.res.Resources resources = adapter.resources;
                int trackCount = playlist.trackCount;
                final String  trackCountText = resources.getQuantityString(R.plurals.songs_plural, trackCount, trackCount);
                ((MyTextView) sheetView.findViewById(R.id.idplaylist_title)).setText(playlist.title);
                ((MyTextView) sheetView.findViewById(R.id.idplaylist_tracks)).setText(trackCountText);
            }
            // Two PlaylistPlayOrDeleteClickListener instances are built, and only their argument order
            // differs: playlist before dialog for the play row, dialog before playlist for the
            // delete row.
            PlaylistPlayOrDeleteClickListener playClickListener = new PlaylistPlayOrDeleteClickListener(adapter, playlist, bottomSheetDialog);
            ((LinearLayout) sheetView.findViewById(R.id.idPlayPlaylistLinearLayout)).setOnClickListener(playClickListener);
            // Mode 1 makes a tap on the rename row run the dialog branch of onClick; this listener
            // does not dismiss the sheet itself.
            PlaylistOptionsClickListener renameClickListener = new PlaylistOptionsClickListener(adapter, playlist, 1);
            ((LinearLayout) sheetView.findViewById(R.id.idRenamePlaylistLinearLayout)).setOnClickListener(renameClickListener);
            PlaylistPlayOrDeleteClickListener deleteClickListener = new PlaylistPlayOrDeleteClickListener(adapter, bottomSheetDialog, playlist);
            ((LinearLayout) sheetView.findViewById(R.id.idDeletePlaylistLinearLayout)).setOnClickListener(deleteClickListener);
            // Shown only after every row has its listener, so no row is tappable before it is
            // wired.
            bottomSheetDialog.show();
        }

    }

    /**
     * The argument order is adapter, playlist, mode, which differs from the field order.
     */
    public PlaylistOptionsClickListener(PlaylistsAdapter adapter,Playlist playlist,int mode) {
        this.mode =mode;
        this.owner = adapter;
        this.playlist = playlist;
    }
}
