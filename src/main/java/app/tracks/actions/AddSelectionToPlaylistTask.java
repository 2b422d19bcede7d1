package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the selected positions off the UI thread. Only the removal through TrackRemovalRunnable
 * runs on the UI thread.
 */
public final class AddSelectionToPlaylistTask extends Lambda implements Function0 {
    public final AlbumsTracksAdapter owner;

    public AddSelectionToPlaylistTask(AlbumsTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ArrayList deletePositions = AlbumsTracksAdapter.getAllSelectedTracks(owner);
        AlbumsTracksAdapter myAdapter = owner;
        myAdapter.activity.runOnUiThread(new TrackRemovalRunnable(myAdapter, deletePositions));
        return Unit.INSTANCE;
    }

}
