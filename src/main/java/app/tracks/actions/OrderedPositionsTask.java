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
 * FavoritesUpdateTask to drop them.
 */
public final class OrderedPositionsTask extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final SelectionTracksAdapter owner;

    public OrderedPositionsTask(List<Track> tracks, SelectionTracksAdapter adapter) {
        super(0);
        this.tracks = tracks;
        this.owner = adapter;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Matched by id, and the first hit wins. Tracks not present in the adapter add no
        // position.
        for (Track track : this.tracks) {
            int i = -1;
            int indexOf = 0;
            Iterator<Track> it = this.owner.tracks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getId() == track.getId()) {
                    i = indexOf;
                    break;
                } else {
                    indexOf++;
                }
            }
            if (i != -1) {
                arrayList.add(Integer.valueOf(i));
            }
        }

        SelectionTracksAdapter adapter = this.owner;
        TrackOperations.deleteTracks(adapter.activity, this.tracks, new FavoritesUpdateTask(adapter, arrayList));
        return Unit.INSTANCE;
    }
}
