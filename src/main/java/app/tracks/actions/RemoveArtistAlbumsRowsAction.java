/*
 * Callback that removes rows from an artist-albums-tracks adapter. It posts an
 * ArtistAlbumsTracksUiStep, built from the stored positions and the adapter, to the adapter's
 * activity.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveArtistAlbumsRowsAction extends Lambda implements Function0 {
    /**
     * Handed over as the same list object; this class neither sorts nor checks it.
     */
    public final ArrayList<Integer> positions;
    public final ArtistAlbumsTracksAdapter host;

    @Override
    public final Object invoke() {
        Activity activity = this.host.activity;
        ArrayList<Integer> positions = this.positions;
        // runOnUiThread runs the removal at once when already on the UI thread and queues it
        // otherwise, so callers may invoke this from any thread.
        activity.runOnUiThread(new ArtistAlbumsTracksUiStep(positions,this.host));
        return Unit.INSTANCE;
    }

    public RemoveArtistAlbumsRowsAction(ArtistAlbumsTracksAdapter host, ArrayList<Integer> positions) {
        super(0);
        this.host = host;
        this.positions = positions;
    }
}
