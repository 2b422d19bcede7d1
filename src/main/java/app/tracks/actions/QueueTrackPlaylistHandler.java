/*
 * Handles a playlist picked for one track in a bottom sheet; the picked Playlist arrives as the
 * single argument. If the title equals the localised favourites string, the track goes to
 * AddTrackToFavouritesTask on the background executor. Any other playlist gets a copy of the track
 * saved through SaveQueueHostTracksTask. Either way the sheet is closed and the owning adapter is
 * redrawn on the thread that calls invoke.
 */
package app.tracks.actions;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.actions.ActivityHost;
import kotlin.Unit;
import app.ui.dialogs.ArrayListFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.jvm.internal.Intrinsics;
import helpers.BackgroundExecutor;

public final class QueueTrackPlaylistHandler extends Lambda implements Function1 {
    /**
     * Supplies the resources, activity and redraw that invoke uses.
     */
    public final QueueAdapterHost owner;
    public final Track track;
    public final BottomSheetDialog dialog;

    public QueueTrackPlaylistHandler(QueueAdapterHost queueAdapterHost, Track track, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.owner = queueAdapterHost;
        this.track = track;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        QueueAdapterHost queueAdapterHost = this.owner;
        Track track = this.track;
        // The argument must be a Playlist; any other type throws ClassCastException, and null
        // already fails the check above.
        Playlist playlist = (Playlist) it;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // Favourites is detected by matching the title against the localised string. A playlist
        // with the same title takes this path too.
        if (Intrinsics.areEqual(playlist.title, queueAdapterHost.resources.getString(R.string.favourites))) {
            BackgroundExecutor.execute(new AddTrackToFavouritesTask(queueAdapterHost, track));
        } else {
            track = track.copy();
            // ArrayListFactory.create receives the copy before its playlist id is set.
            ArrayList tracks = ArrayListFactory.create(track, 0L);
            // Sets the playlist id on a copy: the caller's Track keeps its own.
            track.setPlaylistId(playlist.id);
            tracks.add(track);
            BackgroundExecutor.execute(new SaveQueueHostTracksTask(queueAdapterHost, tracks));
            ActivityHost activity = queueAdapterHost.activity;
            // Only this branch toasts, and it does so before the background insert has finished.
            extensions.ToastUtils.showToast(queueAdapterHost.resources, R.string.codding_Added_Successfully, activity, 0);
        }
        // Both paths dismiss and then notify the host.
        bottomSheetDialog.dismiss();
        queueAdapterHost.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
