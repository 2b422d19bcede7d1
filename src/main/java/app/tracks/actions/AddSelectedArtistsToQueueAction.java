/*
 * Action for the artists adapter. The static ArtistsAdapter.getSelectedTracks collects the
 * selected tracks, and TrackOperations.addMissingTracksToQueue receives them with the adapter's
 * activity and a FinishArtistsActModeAction for the same adapter.
 */
package app.tracks.actions;

import app.playback.TrackOperations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddSelectedArtistsToQueueAction extends Lambda implements Function0 {
    /**
     * The only state; each invoke() reads its activity and selection afresh.
     */
    public final ArtistsAdapter owner;

    @Override
    public Object invoke() {
        ArtistsAdapter owner = this.owner;
        // The songs are collected at invoke time, so selection changes after this action is
        // created are included.
        TrackOperations.addMissingTracksToQueue(owner.activity, ArtistsAdapter.getSelectedTracks(owner), new FinishArtistsActModeAction(this.owner));
        return Unit.INSTANCE;
    }

    public AddSelectedArtistsToQueueAction(ArtistsAdapter owner) {
        super(0);
        this.owner = owner;
    }
}
