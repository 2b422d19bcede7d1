package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes the owning adapter and returns Unit to satisfy Function0.
 */
public final class RefreshArtistAlbumsTracksAction extends Lambda implements Function0 {
    public final ArtistAlbumsTracksAdapter owner;

    public RefreshArtistAlbumsTracksAction(ArtistAlbumsTracksAdapter adapter) {
        super(0);
        this.owner = adapter;
    }

    @Override
    public final Object invoke() {
        this.owner.finishActMode();
        return Unit.INSTANCE;
    }
}
