package app.tracks.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyTextView;
import models.Playlist;
import ui.equalizer.AlertDialogBuilder;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Mode 0 opens the options sheet for one playlist. Mode 1 is what the sheet's rename row uses, and
 * it builds the rename dialog for the same playlist.
 */
public final class PlaylistOptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistsAdapter owner;
    public final Playlist playlist;


    @Override
    public final void onClick(View v) {
        // Any mode other than 0 behaves as rename.
        if (this.mode != 0) {
            PlaylistsAdapter adapter = this.owner;
            Playlist playlist = this.playlist;
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(adapter.activity,playlist,new ItemChangedListenerAlt(adapter));
        } else {
            PlaylistsAdapter outer = this.owner;
            Playlist playlist = this.playlist;
            final View bottomEditTag = outer.inflater.inflate(R.layout.bottom_sheet_playlist_opt, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(outer.activity);
            bottomSheetDialog.setContentView(bottomEditTag);
            // The built-in playlists can be neither renamed nor deleted
            if ("Favorites".equals(playlist.title)) {
                // The rename and delete rows still get listeners below, but they cannot be tapped
                // while gone. 8 is View.GONE.
                LinearLayout renameLayout = (LinearLayout) bottomEditTag.findViewById(R.id.idRenamePlaylistLinearLayout);
                renameLayout.setVisibility(8);
                LinearLayout linearLayout1 = (LinearLayout) bottomEditTag.findViewById(R.id.idDeletePlaylistLinearLayout);
                linearLayout1.setVisibility(8);

                android.content.res.Resources resources = outer.resources;
                int playListTrackCtn = playlist.trackCount;
                // The count both picks the plural form and fills the format argument, so 1 gives
                // the singular text and 0 or 5 the plural.
                final String quantityString1 = resources.getQuantityString(R.plurals.songs_plural, playListTrackCtn,
                        Integer.valueOf(playListTrackCtn));
                ((MyTextView) bottomEditTag.findViewById(R.id.idplaylist_tracks)).setText(quantityString1);
                ((MyTextView) bottomEditTag.findViewById(R.id.idplaylist_title)).setText(outer.resources.getString(R.string.favourites));
                com.bumptech.glide.Glide.with(outer.activity).load(outer.favoriteIcon).into((ImageView) bottomEditTag.findViewById(R.id.idPlaylistImage));
            } else if ("Recently Played".equals(playlist.title)) {
                LinearLayout renameView =(LinearLayout) bottomEditTag.findViewById(R.id.idRenamePlaylistLinearLayout);
                renameView.setVisibility(8);
                LinearLayout deleteView = (LinearLayout) bottomEditTag.findViewById(R.id.idDeletePlaylistLinearLayout);
                deleteView.setVisibility(8);
                android.content.res.Resources resources2 = outer.resources;
                int trackCnt = playlist.trackCount;
                final String quantityString2 = resources2.getQuantityString(R.plurals.songs_plural, trackCnt,
                        Integer.valueOf(trackCnt));
                ((MyTextView) bottomEditTag.findViewById(R.id.idplaylist_tracks)).setText(quantityString2);
                ((MyTextView) bottomEditTag.findViewById(R.id.idplaylist_title)).setText(outer.resources.getString(R.string.recents));
                com.bumptech.glide.Glide.with(outer.activity).load(outer.recentIcon).into((ImageView) bottomEditTag.findViewById(R.id.idPlaylistImage));
            } else {
                android.content.res.Resources resources3 = outer.resources;
                int trackCnt2 = playlist.trackCount;
                final String  trackNumberCount = resources3.getQuantityString(R.plurals.songs_plural, trackCnt2, trackCnt2);
                ((MyTextView) bottomEditTag.findViewById(R.id.idplaylist_title)).setText(playlist.title);
                ((MyTextView) bottomEditTag.findViewById(R.id.idplaylist_tracks)).setText(trackNumberCount);
            }
            // Two PlaylistDeleteClickListener instances are built, and only their argument order
            // differs: playlist before dialog for the play row, dialog before playlist for the
            // delete row.
            PlaylistDeleteClickListener playlistDeleteClickListener = new PlaylistDeleteClickListener(outer, playlist, bottomSheetDialog);
            ((LinearLayout) bottomEditTag.findViewById(R.id.idPlayPlaylistLinearLayout)).setOnClickListener(playlistDeleteClickListener);
            // The rename row reuses this class with mode 1.
            PlaylistOptionsClickListener playlistOptionsClickListener = new PlaylistOptionsClickListener(outer, playlist, 1);
            ((LinearLayout) bottomEditTag.findViewById(R.id.idRenamePlaylistLinearLayout)).setOnClickListener(playlistOptionsClickListener);
            PlaylistDeleteClickListener playlistDeleteClickListenerNew = new PlaylistDeleteClickListener(outer, bottomSheetDialog, playlist);
            ((LinearLayout) bottomEditTag.findViewById(R.id.idDeletePlaylistLinearLayout)).setOnClickListener(playlistDeleteClickListenerNew);
            bottomSheetDialog.show();
        }

    }

    public PlaylistOptionsClickListener(PlaylistsAdapter outer,Playlist playlist,int mode) {
        this.mode =mode;
        this.owner = outer;
        this.playlist = playlist;
    }
}
