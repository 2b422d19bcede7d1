/*
 * Function0 holding one ArtistsAdapter. invoke wraps it in DeleteSelectedArtistsAction, queues
 * that on BackgroundExecutor and returns Unit.INSTANCE without waiting, so any result reaches the
 * screen only through that action.
 */
package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the delete of the selected artists is confirmed: the deletion goes to the background.
 */
public final class StartSelectedArtistsDeleteTask extends Lambda implements Function0 {
    public final ArtistsAdapter owner;

    public StartSelectedArtistsDeleteTask(ArtistsAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectedArtistsAction(this.owner));
        return Unit.INSTANCE;
    }
}
