/*
 * Function0 that forwards an album screen's tracks, its AlbumTracksAdapter and the open bottom
 * sheet to DeleteSheetTracksTask, queued on BackgroundExecutor. The constructor takes owner,
 * tracks, sheet, while DeleteSheetTracksTask takes tracks, owner, sheet, and invoke reorders them.
 * The fields are read into locals first, and the try covers only building and queueing the task.
 */
package app.tracks.actions;

import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Only schedules DeleteSheetTracksTask. Any Throwable raised while scheduling goes to ResultKt.createFailure, so
 * invoke always returns Unit; failures inside the scheduled task are not caught here.
 */
public final class StartSheetTracksDeleteTask extends Lambda implements Function0 {
    public final AlbumTracksAdapter owner;

    public final List<Track> tracks;

    public final BottomSheetDialog sheet;

    public StartSheetTracksDeleteTask(AlbumTracksAdapter owner, List<Track> tracks, BottomSheetDialog sheet) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        AlbumTracksAdapter owner = this.owner;
        List<Track> tracks = this.tracks;
        BottomSheetDialog sheet = this.sheet;
        try {
            BackgroundExecutor.execute(new DeleteSheetTracksTask(tracks, owner, sheet));
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
