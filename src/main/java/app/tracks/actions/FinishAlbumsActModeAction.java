/*
 * Exposes AlbumsAdapter.finishActMode as a Function0 so it can be handed on as a callback,
 * returning Unit.INSTANCE after the call.
 */
package app.tracks.actions;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Only ends the owner's action mode. Nothing is reloaded here.
 */
public final class FinishAlbumsActModeAction
extends Lambda
implements Function0 {
    public final AlbumsAdapter owner;

    @Override
    public Object invoke() {
        this.owner.finishActMode();
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 for the Lambda base, as Function0 expects.
     */
    public FinishAlbumsActModeAction(AlbumsAdapter albumsAdapter) {
        super(0);
        this.owner = albumsAdapter;
    }
}
