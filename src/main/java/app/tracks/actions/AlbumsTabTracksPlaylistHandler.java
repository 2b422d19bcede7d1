/*
 * Takes the playlist picked in a bottom sheet for a group of tracks from the albums tab.
 * Favourites hands the whole list to AddAlbumsTabTracksToFavouritesTask. Any other playlist resets
 * each track's id to 0, stamps it with the playlist id and queues SaveAlbumsTabTracksAction. Both
 * paths queue background work and then dismiss the sheet without waiting for it.
 */
package app.tracks.actions;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Adds the tracks to the playlist chosen in the dialog and then closes the dialog in every case.
 */
public final class AlbumsTabTracksPlaylistHandler extends Lambda implements Function1 {
    public final AlbumsAdapter host;
    public final ArrayList<Track> tracks;
    public final BottomSheetDialog dialog;

    public AlbumsTabTracksPlaylistHandler(AlbumsAdapter host, ArrayList<Track> tracks, BottomSheetDialog dialog) {
        super(1);
        this.host = host;
        this.tracks = tracks;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object it) {
        // A null argument throws here, so nothing is queued and the dialog stays open.
        Intrinsics.checkNotNullParameter(it, "it");

        AlbumsAdapter owner = this.host;
        ArrayList<Track> playlistTracks = this.tracks;
        Playlist playlist = (Playlist) it;

        // Favourites is recognised by its localized title, so a playlist the user named the same
        // way takes this path too.
        if (Intrinsics.areEqual(playlist.title, owner.resources.getString(R.string.favourites))) {
            // The list is passed as is, without the id and playlist-id changes made in the other
            // branch.
            BackgroundExecutor.execute(new AddAlbumsTabTracksToFavouritesTask(owner, playlistTracks));
        } else {
            // addAll copies references only. The new list holds the same Track objects that were
            // changed in the loop, not copies of them.
            ArrayList<Track> tracksToAdd = new ArrayList<>();

            // Each Track is changed in place, so the caller's objects carry the new id and
            // playlist id afterwards.
            for (Track track : playlistTracks) {
                track.setId(0L);
                track.setPlaylistId(playlist.id);
            }

            tracksToAdd.addAll(playlistTracks);
            // The action receives the new list, so later changes to the caller's list itself do
            // not alter which tracks are saved.
            BackgroundExecutor.execute(new SaveAlbumsTabTracksAction(owner, tracksToAdd));
            // The success message is shown right after the insert is queued, without waiting for
            // it to finish.
            extensions.ToastUtils.showToast(owner.resources, R.string.codding_Added_Successfully, owner.activity, 0);
        }

        BottomSheetDialog dialog = this.dialog;

        // Runs on both branches, so the sheet closes right after the work is queued.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
