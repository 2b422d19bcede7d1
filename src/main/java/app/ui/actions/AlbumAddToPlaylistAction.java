package app.ui.actions;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;

/**
 * Runs when a playlist is picked from the bottom sheet. The sheet is dismissed on both branches.
 */
public final class AlbumAddToPlaylistAction extends x9.j_2 implements w9.l_2 {
    public final AlbumsActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final ArrayList<Track> tracks;

    public AlbumAddToPlaylistAction(AlbumsActivity albumsActivity, ArrayList<Track> arrayList, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.activity = albumsActivity;
        this.tracks = arrayList;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public Object i(Object obj) {
        t1.a_2.h(obj, "it");
        AlbumsActivity albumsActivity = this.activity;
        ArrayList<Track> tracks = this.tracks;
        Playlist playlist = (Playlist) obj;
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        Objects.requireNonNull(albumsActivity);
        // The favourites playlist is recognized by its localized title, not by id.
        if (t1.a_2.a(playlist.title, albumsActivity.getResources().getString(R.string.favourites))) {
            i9.b_2.a(new AddToFavouritesTask(albumsActivity, tracks));
        } else {
            ArrayList<Track> toSave = new ArrayList<>();
            // Changes the caller's Track objects in place: each id becomes 0 and the playlist id
            // is set. Any later use of the same list sees these values.
            for (Track track : tracks) {
                track.setId(0L);
                track.setPlaylistId(playlist.id);
            }
            toSave.addAll(tracks);
            i9.b_2.a(new SavePlaylistTracksTask(albumsActivity, toSave));
            Toast.makeText(albumsActivity, albumsActivity.getResources().getString(R.string.codding_Added_Successfully), 0).show();
        }
        bottomSheetDialog.dismiss();
        return n9.k_2.a;
    }
}
