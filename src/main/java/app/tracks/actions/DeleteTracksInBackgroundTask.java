package app.tracks.actions;

import java.util.List;

import models.Track;
import helpers.BackgroundExecutor;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DeleteTracksInBackgroundTask extends x9.j_2 implements w9.a_2 {

    public final List<Track> tracks;

    public final AlbumsTracksAdapter host;

    public final BottomSheetDialog dialog;

    @Override
    public Object b() {
        // Moves the position lookup, and the deletion it starts, onto the background executor.
        BackgroundExecutor.execute(new CollectPositionsTask(tracks, host, dialog));
        return n9.k_2.a;
    }

    public DeleteTracksInBackgroundTask(List<Track> tracks, AlbumsTracksAdapter host, BottomSheetDialog dialog) {
        super(0);
        this.tracks = tracks;
        this.host = host;
        this.dialog = dialog;
    }
}
