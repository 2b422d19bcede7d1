/*
 * Deletes a given list of tracks from a SelectionTracksAdapter and gives SelectionDeletedCallback
 * the rows they occupied. The tracks come in through the constructor, not from the adapter's
 * selection. Their ids are looked up in owner.tracks before TrackOperations.deleteTracks is
 * called.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import models.Track;
import app.playback.TrackOperations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the adapter rows of the tracks, deletes the tracks, and passes the rows to
 * SelectionDeletedCallback to drop them.
 */
public final class DeleteSelectionTracksTask extends Lambda implements Function0 {
    /**
     * Tracks to delete. The whole list goes to deleteTracks, even when some tracks have no row in
     * the adapter.
     */
    public final List<Track> tracks;
    public final SelectionTracksAdapter owner;

    public DeleteSelectionTracksTask(List<Track> tracks, SelectionTracksAdapter adapter) {
        super(0);
        this.tracks = tracks;
        this.owner = adapter;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        // Matched by id, and the first hit wins. Tracks not present in the adapter add no
        // position.
        for (Track track : this.tracks) {
            int position = -1;
            int index = 0;
            Iterator<Track> iterator = this.owner.tracks.iterator();
            // position stays -1 if the iterator runs out. Example: owner ids [10, 11, 12] and a
            // track with id 12 give position 2.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (iterator.next().getId() == track.getId()) {
                    position = index;
                    break;
                } else {
                    index++;
                }
            }
            if (position != -1) {
                positions.add(Integer.valueOf(position));
            }
        }

        SelectionTracksAdapter adapter = this.owner;
        TrackOperations.deleteTracks(adapter.activity, this.tracks, new SelectionDeletedCallback(adapter, positions));
        return Unit.INSTANCE;
    }
}
