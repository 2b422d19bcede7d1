/*
 * Lets code that takes a Kotlin () -> Unit end selection in an album track list. Each invoke calls
 * finishActMode once and returns Unit.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Only ends the owning album tracks adapter's action mode.
 */
public final class FinishAlbumTracksActModeAction extends Lambda implements Function0 {
    public final AlbumTracksAdapter owner;

    /**
     * Arity 0 matches Function0.
     */
    public FinishAlbumTracksActModeAction(AlbumTracksAdapter albumtracksadapter) {
        super(0);
        owner = albumtracksadapter;
    }

    @Override
    public final Object invoke() {
        owner.finishActMode();
        return Unit.INSTANCE;
    }
}
