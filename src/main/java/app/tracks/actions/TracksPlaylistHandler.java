/*
 * Function1 run with the Playlist picked for one TracksAdapter track. It compares the playlist
 * title with the localized Favourites string and queues the save on BackgroundExecutor in either
 * branch. invoke itself does no database work and returns Unit after closing the sheet.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.actions.ActivityHost;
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
 * The playlist picked in the track list's add-to-playlist sheet (PlaylistRefreshTask kind 1):
 * Favourites goes through AddListTrackToFavouritesTask, any other playlist gets the track with that playlist's
 * id. The sheet closes in both cases.
 */
public final class TracksPlaylistHandler extends Lambda implements Function1 {
    public final TracksAdapter adapter;
    public final Track track;
    public final BottomSheetDialog dialog;

    public TracksPlaylistHandler(TracksAdapter adapter, Track track, BottomSheetDialog dialog) {
        super(1);
        this.adapter = adapter;
        this.track = track;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        // A null playlist fails here, before any cast or save.
        Intrinsics.checkNotNullParameter(it, "it");
        TracksAdapter adapter = this.adapter;
        Track track = this.track;
        Playlist playlist = (Playlist) it;
        BottomSheetDialog dialog = this.dialog;
        Objects.requireNonNull(adapter);
        // Matching is on title text, so it follows the Favourites string for the current language.
        if (Intrinsics.areEqual(playlist.title, adapter.resources.getString(R.string.favourites))) {
            BackgroundExecutor.execute(new AddListTrackToFavouritesTask(adapter, track));
        } else {
            // The row's own Track is not modified; the playlist id goes on the copy, which is
            // added to the list SaveListTracksTask saves.
            track = track.copy();
            ArrayList<Track> tracks = ArrayListFactory.create(track, 0L);
            track.setPlaylistId(playlist.id);
            tracks.add(track);
            BackgroundExecutor.execute(new SaveListTracksTask(adapter, tracks));
            ActivityHost activity = adapter.activity;
            // The toast appears as soon as the save is queued, before it has run; the Favourites
            // branch shows none here.
            extensions.ToastUtils.showToast(adapter.resources, R.string.codding_Added_Successfully, activity, 0);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
