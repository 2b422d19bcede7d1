package app.tracks.actions;

import app.playback.TrackOperations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Adds every track of the selected artists to a playlist the user picks.
 */
public final class AddArtistsToPlaylistAction extends Lambda implements Function0 {
    public final ArtistsAdapter owner;

    public AddArtistsToPlaylistAction(ArtistsAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ArtistsAdapter owner = this.owner;
        TrackOperations.addTracksWithPosition(owner.activity, ArtistsAdapter.getSelectedTracks(owner), new RefreshAction(owner));
        return Unit.INSTANCE;
    }
}
