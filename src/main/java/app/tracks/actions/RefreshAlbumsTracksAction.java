package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes the owning adapter and returns Unit to satisfy Function0.
 */
public final class RefreshAlbumsTracksAction extends Lambda implements Function0 {
    public final AlbumsTracksAdapter owner;

    public RefreshAlbumsTracksAction(AlbumsTracksAdapter albumsTracksAdapter) {
        super(0);
        this.owner = albumsTracksAdapter;
    }

    @Override
    public final Object invoke() {
        this.owner.finishActMode();
        return Unit.INSTANCE;
    }
}
