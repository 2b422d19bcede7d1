/*
 * Receives the chosen Playlist for a batch of tracks from the tracks screen. For the favourites
 * title, it starts TracksActivityAddToFavouritesTask with the tracks untouched. For any other
 * playlist, it rewrites each track's id and playlist id and starts TracksSaveTracksTask with them.
 * Both tasks go through ensureBackgroundThread.
 */
package app.ui.actions;

import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.simplemobiletools.commons.helpers.ConstantsKt;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

/**
 * Runs when a playlist is picked for a batch of tracks. The dialog is dismissed on both branches;
 * the toast shows only when the tracks are queued for a non-favourites playlist.
 */
public final class TracksAddToPlaylistAction extends Lambda implements Function1 {
    public final TracksActivity activity;
    public final ArrayList<Track> tracks;
    public final BottomSheetDialog dialog;

    @Override
    public Object invoke(Object obj) {
        // A null playlist throws before anything changes.
        Intrinsics.checkNotNullParameter(obj, "it");
        TracksActivity tracksActivity = this.activity;
        ArrayList<Track> tracks = this.tracks;
        // An argument that is not a Playlist throws ClassCastException here.
        Playlist playlist = (Playlist) obj;
        androidx.appcompat.app.AppCompatDialog bottomDialog = this.dialog;
        Objects.requireNonNull(tracksActivity);
        // Favourites is matched by its localized title, so a user playlist with that same title
        // also takes this branch.
        if (Intrinsics.areEqual(playlist.title, tracksActivity.getResources().getString(R.string.favourites))) {
            ConstantsKt.ensureBackgroundThread(new TracksActivityAddToFavouritesTask(tracksActivity, tracks));
        } else {
            ArrayList<Track> toSave = new ArrayList<>();
            // Reassign the tracks to the chosen playlist before storing them
            for (Track track : tracks) {
                // This changes the caller's own Track objects, so anything else holding this list
                // sees the zeroed ids and new playlist id.
                track.setId(0L);
                // For example, a track with id 42 picked into playlist 5 leaves this loop with id
                // 0 and playlist id 5.
                track.setPlaylistId(playlist.id);
            }
            // The new list holds the same Track references, not copies.
            toSave.addAll(tracks);
            ConstantsKt.ensureBackgroundThread(new TracksSaveTracksTask(tracksActivity, toSave));
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(tracksActivity, tracksActivity.getResources().getString(R.string.codding_Added_Successfully), 0).show();
        }
        bottomDialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives the lambda an arity of one, so Kotlin callers invoke it with a single
     * argument.
     */
    public TracksAddToPlaylistAction(TracksActivity tracksActivity, ArrayList<Track> tracks, BottomSheetDialog bottomDialog) {
        super(1);
        this.activity = tracksActivity;
        this.tracks = tracks;
        this.dialog = bottomDialog;
    }
}
