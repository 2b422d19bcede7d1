/*
 * Handles the playlist chosen for one album track. The chosen Playlist arrives as the single
 * argument of invoke. The Favourites title routes the track to AddAlbumTrackToFavouritesTask. Any
 * other playlist gets a copy of the track stamped with the playlist id, which is wrapped in a
 * track list and posted as an event from the background executor. The bottom sheet is dismissed
 * after either branch has been queued, so it never waits for background work.
 */
package app.tracks.actions;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.actions.ActivityHost;
import app.ui.actions.EventPoster;
import app.ui.dialogs.ArrayListFactory;
import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * The playlist picked in the album track list's add-to-playlist sheet (PlaylistRefreshTask kind 3):
 * Favourites goes through AddAlbumTrackToFavouritesTask, any other playlist gets the track with that
 * playlist's id. The sheet closes in both cases.
 */
public final class AlbumTracksPlaylistHandler extends Lambda implements Function1 {
    public final AlbumTracksAdapter adapter;
    public final Track track;
    public final BottomSheetDialog dialog;

    public AlbumTracksPlaylistHandler(AlbumTracksAdapter albumTracksAdapter, Track track, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.adapter = albumTracksAdapter;
        this.track = track;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final Object invoke(Object it) {
        // A null argument fails here, before any field is read or any task is queued.
        Intrinsics.checkNotNullParameter(it, "it");
        AlbumTracksAdapter albumTracksAdapter = this.adapter;
        Track track = this.track;
        Playlist playlist = (Playlist) it;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // The match is on the localized title string, so any playlist whose title equals the
        // Favourites text takes this branch.
        if (Intrinsics.areEqual(playlist.title, albumTracksAdapter.resources.getString(R.string.favourites))) {
            BackgroundExecutor.execute(new AddAlbumTrackToFavouritesTask(albumTracksAdapter, track));
        } else {
            // The copy is stamped with the new playlist id, so the Track held by the adapter keeps
            // its own playlist id.
            track = track.copy();
            ArrayList<Track> tracks = ArrayListFactory.create(track, 0L);
            track.setPlaylistId(playlist.id);
            tracks.add(track);
            ActivityHost activity = albumTracksAdapter.activity;
            // The event is built and posted on the background executor. The toast on the next step
            // therefore appears before that work has necessarily run.
            BackgroundExecutor.execute(() -> {
                EventPoster.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
                return Unit.INSTANCE;
            });
            extensions.ToastUtils.showToast(albumTracksAdapter.resources, R.string.codding_Added_Successfully, activity, 0);
        }
        // Reached on both branches, so the sheet always closes once the add has been queued.
        bottomSheetDialog.dismiss();
        return Unit.INSTANCE;
    }
}
