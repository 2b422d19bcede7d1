/*
 * Handles the playlist picked for a single track in the artist's albums-and-tracks list.
 * Favourites queues AddTrackToFavouritesTask. Any other playlist copies the track, sets the copy's
 * playlist id, and queues SavePlaylistTracksTask with the adapter's activity and the resulting
 * list, then shows a success toast. Each branch dismisses the dialog itself, after its background
 * task has been queued.
 */
package app.tracks.actions;

import app.ui.actions.ActivityHost;
import models.Playlist;
import models.Track;
import helpers.BackgroundExecutor;
import app.ui.dialogs.ArrayListFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;
import java.util.Objects;
import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Handles a playlist picked for one track. Favourites goes through AddTrackToFavouritesTask. Any other
 * playlist gets the track added with that playlist's id. The dialog is dismissed in both cases.
 */
public final class ArtistAlbumsTrackPlaylistHandler extends Lambda implements Function1 {
    public final ArtistAlbumsTracksAdapter owner;
    public final Track track;
    public final BottomSheetDialog dialog;

    public ArtistAlbumsTrackPlaylistHandler(final ArtistAlbumsTracksAdapter owner, final Track track, final BottomSheetDialog dialog) {
        super(1);
        this.owner = owner;
        this.track = track;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(final Object it) {
        // A null playlist argument throws here, before the adapter or the dialog is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        final ArtistAlbumsTracksAdapter adapter = this.owner;
        Track track = this.track;
        final Playlist playlist = (Playlist) it;
        final BottomSheetDialog dialog = this.dialog;
        // The adapter is required to be non-null; a missing one throws here rather than later on
        // the resources lookup.
        Objects.requireNonNull(adapter);
        // Favourites is matched by its localized display name, so any playlist with that exact
        // name takes this branch.
        if (Intrinsics.areEqual(playlist.title, adapter.resources.getString(R.string.favourites))) {
            // The original track object goes to the favourites task, not a copy.
            BackgroundExecutor.execute(new AddTrackToFavouritesTask(adapter, track));
            dialog.dismiss();
        }
        else {
            // The local variable now refers to the copy, so every following step works on the copy
            // and not on the field.
            track = track.copy();
            final ArrayList tracks = ArrayListFactory.create(track, 0L);
            // This changes a copy, so the caller's track object keeps its own playlist id after
            // this call.
            track.setPlaylistId(playlist.id);
            tracks.add(track);
            // The save task gets the activity rather than the adapter, so no adapter refresh is
            // chained to this insert.
            BackgroundExecutor.execute(new app.ui.actions.SavePlaylistTracksTask(adapter.activity, tracks));
            final ActivityHost context = adapter.activity;
            extensions.ToastUtils.showToast(adapter.resources, R.string.codding_Added_Successfully, context, 0);
            // The dismiss is repeated in each branch rather than placed after the if, so both
            // paths close the dialog.
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
