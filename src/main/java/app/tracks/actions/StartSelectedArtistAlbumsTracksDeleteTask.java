/*
 * Function0 bound to an ArtistAlbumsTracksAdapter; each invoke queues a new
 * DeleteSelectedArtistAlbumsTracksAction for it and returns Unit. Unlike
 * StartArtistAlbumsSheetTracksDeleteTask, it passes no track list or sheet, only the adapter.
 */
package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Moves the track index search off the calling thread. invoke returns before the search finishes.
 */
public final class StartSelectedArtistAlbumsTracksDeleteTask extends Lambda implements Function0 {
    public final ArtistAlbumsTracksAdapter target;

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectedArtistAlbumsTracksAction(this.target));
        return Unit.INSTANCE;
    }

    public StartSelectedArtistAlbumsTracksDeleteTask(ArtistAlbumsTracksAdapter target) {
        super(0);
        this.target = target;
    }
}
