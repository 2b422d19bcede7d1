/*
 * Deletes a given list of tracks that belong to a TracksAdapter and gives TracksDeletedCallback
 * the row indexes plus the bottom sheet. Rows are looked up by Track id in adapter.tracks before
 * TrackOperations.deleteTracks runs with the adapter's activity.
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
 * Finds the adapter rows of the tracks, then deletes the tracks. The callback gets the rows so
 * they can be removed afterwards.
 */
public final class DeleteTracksByIdTask extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final TracksAdapter adapter;
    /**
     * Sheet the deletion was started from. It is only passed on to TracksDeletedCallback.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DeleteTracksByIdTask(List<Track> tracks, TracksAdapter adapter, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
        this.tracks = tracks;
        this.adapter = adapter;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        // Positions follow the order of tracks and are not sorted here. A track missing from the
        // adapter is left out, and a duplicate id maps to its first row.
        for (Track track : this.tracks) {
            int position = -1;
            int index = 0;
            Iterator<Track> it = this.adapter.tracks.iterator();
            // The scan runs from the first row for each track. Example: adapter ids [7, 3, 7] and
            // tracks with ids [7, 3] give positions [0, 1]. The row at index 2 is never reported.
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getId() == track.getId()) {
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

        TracksAdapter adapter = this.adapter;
        TrackOperations.deleteTracks(adapter.activity, this.tracks, new TracksDeletedCallback(adapter, positions, this.sheet));
        return Unit.INSTANCE;
    }
}
