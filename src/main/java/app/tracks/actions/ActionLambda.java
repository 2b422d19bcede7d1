package app.tracks.actions;

import base.Unit;
import functions.Function0;
import util.collections.SuspendLambda;

/**
 * Refreshes the owning adapter and returns Unit to satisfy Function0.
 */
public final class ActionLambda extends SuspendLambda implements Function0 {
    public final AlbumsTracksAdapter owner;

    public ActionLambda(AlbumsTracksAdapter albumsTracksAdapter) {
        super(0);
        this.owner = albumsTracksAdapter;
    }

    @Override
    public final Object invoke() {
        this.owner.refresh();
        return Unit.INSTANCE;
    }
}
