package musicplayer.audioplayer.mp3player.musicapps.activities;

import android.widget.Toast;

import java.util.ArrayList;

import helpers.BackgroundExecutor;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.dialogs.ArrayListFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import models.Playlist;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import app.ui.actions.SavePlaylistTracksTask;
import app.ui.actions.ToggleFavouriteTask;

// Handles the playlist chosen in the dialog: the favourites playlist runs ToggleFavouriteTask,
// any other playlist gets the track added to it. Nothing happens while no music service runs.
public final class PlaylistAddHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final TrackActivity activity;
    public final Track song;
    public final BottomSheetDialog dialog;

    public PlaylistAddHandler(TrackActivity activity, Track song, BottomSheetDialog dialog) {
        super(1);
        this.activity = activity;
        this.song = song;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object target) {
        Intrinsics.checkNotNullParameter(target, "it");
        // A target that is not a Playlist throws ClassCastException here.
        Playlist playlistEntity = (Playlist) target;
        MusicService musicService = MusicService.instance;
        // With no running MusicService nothing happens at all, and the dialog also stays open.
        if (musicService != null) {
            // Favourites is recognised by comparing names with the localised string, so a user
            // playlist with that exact name takes the favourites branch.
            boolean isFavourites = Intrinsics.areEqual(playlistEntity.title, activity.getResources().getString(R.string.favourites));
            if (isFavourites) {
                BackgroundExecutor.execute(new ToggleFavouriteTask(activity, this.song));
            } else {
                Track song = this.song.copy();
                ArrayList<Track> tracks = ArrayListFactory.create(song, 0L);
                // This changes a copy: the caller's Track (the service's own from the bar) keeps its ids.
                song.setPlaylistId(playlistEntity.id);
                tracks.add(song);
                BackgroundExecutor.execute(new SavePlaylistTracksTask(activity, tracks));
                // The toast shows as soon as the task is queued, before the insert has run, so it
                // does not confirm success; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getResources().getString(R.string.codding_Added_Successfully), 0).show();
            }
            // The dialog is dismissed in both branches, but only when the service exists.
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
