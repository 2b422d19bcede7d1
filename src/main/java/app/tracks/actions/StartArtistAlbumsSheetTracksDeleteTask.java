/*
 * No-argument callback that carries a track list, its ArtistAlbumsTracksAdapter and the bottom
 * sheet into DeleteArtistAlbumsSheetTracksTask, which it queues on BackgroundExecutor.
 * TrackOptionClickListener builds it with a one-element list for the sheet's delete row and hands
 * it to ConfirmationDialog, so nothing runs until that dialog invokes it.
 */
package app.tracks.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import helpers.BackgroundExecutor;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StartArtistAlbumsSheetTracksDeleteTask extends Lambda implements Function0 {

    public final List<Track> tracks;

    public final ArtistAlbumsTracksAdapter host;

    public final BottomSheetDialog dialog;

    @Override
    public Object invoke() {
        // Moves the position lookup, and the deletion it starts, onto the background executor.
        BackgroundExecutor.execute(new DeleteArtistAlbumsSheetTracksTask(tracks, host, dialog));
        return Unit.INSTANCE;
    }

    public StartArtistAlbumsSheetTracksDeleteTask(List<Track> tracks, ArtistAlbumsTracksAdapter host, BottomSheetDialog dialog) {
        super(0);
        this.tracks = tracks;
        this.host = host;
        this.dialog = dialog;
    }
}
