package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Moves the track index search off the calling thread. invoke returns before the search finishes.
 */
public final class StartAlbumsTracksDeleteTask extends Lambda implements Function0 {
    public final AlbumsTracksAdapter target;

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectedAlbumsTracksAction(this.target));
        return Unit.INSTANCE;
    }

    public StartAlbumsTracksDeleteTask(AlbumsTracksAdapter target) {
        super(0);
        this.target = target;
    }
}
