package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that runs `DeleteSelectedArtistsAction` for the adapter on the background
 * executor.
 */
public final class DeleteSelectedInBackgroundAction extends Lambda implements Function0 {
    public final ArtistsAdapter adapter;

    public DeleteSelectedInBackgroundAction(ArtistsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectedArtistsAction(this.adapter));
        return Unit.INSTANCE;
    }
}
