/*
 * Reads every selected track of an ArtistAlbumsTracksAdapter through its static
 * getAllSelectedTracks on the invoking thread. It then posts an ArtistAlbumsTracksUiStep holding
 * the adapter and that list.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the selected tracks off the UI thread. Only the playlist choice through
 * ArtistAlbumsTracksUiStep runs on the UI thread.
 */
public final class AddSelectionToPlaylistTask extends Lambda implements Function0 {
    public final ArtistAlbumsTracksAdapter owner;

    public AddSelectionToPlaylistTask(ArtistAlbumsTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // A raw ArrayList, so element types are not checked at this point.
        ArrayList selectedTracks = ArtistAlbumsTracksAdapter.getAllSelectedTracks(owner);
        owner.activity.runOnUiThread(new ArtistAlbumsTracksUiStep(owner, selectedTracks));
        return Unit.INSTANCE;
    }

}
