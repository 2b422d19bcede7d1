/*
 * Function0 wrapper for an artist albums track list that ends its action mode when invoked. Each
 * invoke makes exactly one finishActMode call.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the owning adapter's action mode and returns Unit to satisfy Function0.
 */
public final class FinishArtistAlbumsTracksActModeAction extends Lambda implements Function0 {
    public final ArtistAlbumsTracksAdapter owner;

    /**
     * super(0) declares the zero-parameter arity.
     */
    public FinishArtistAlbumsTracksActModeAction(ArtistAlbumsTracksAdapter adapter) {
        super(0);
        this.owner = adapter;
    }

    @Override
    public final Object invoke() {
        this.owner.finishActMode();
        return Unit.INSTANCE;
    }
}
