/*
 * Carries an explicit track list and its SelectionTracksAdapter into DeleteSelectionTracksTask and
 * queues that task on BackgroundExecutor. The list reference is stored and forwarded as given, not
 * copied here, and a new task is built on every invoke.
 */
package app.tracks.actions;

import java.util.List;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * invoke returns right after scheduling DeleteSelectionTracksTask. The work runs later on the
 * background executor.
 */
public final class StartSelectionTracksDeleteTask extends Lambda implements Function0 {
    public final List<Track> tracks;

    public final SelectionTracksAdapter owner;

    public StartSelectionTracksDeleteTask(List<Track> tracks, SelectionTracksAdapter owner) {
        super(0);
        this.tracks = tracks;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectionTracksTask(tracks,owner));
        return Unit.INSTANCE;
    }
}
