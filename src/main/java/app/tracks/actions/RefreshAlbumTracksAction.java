package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Only asks the owning album tracks adapter to refresh itself.
 */
public final class RefreshAlbumTracksAction extends Lambda implements Function0 {
    public final AlbumTracksAdapter owner;

    public RefreshAlbumTracksAction(AlbumTracksAdapter albumtracksadapter) {
        super(0);
        owner = albumtracksadapter;
    }

    @Override
    public final Object invoke() {
        owner.finishActMode();
        return Unit.INSTANCE;
    }
}
