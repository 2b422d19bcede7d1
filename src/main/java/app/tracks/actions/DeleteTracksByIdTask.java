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
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DeleteTracksByIdTask(List<Track> tracks, TracksAdapter adapter, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
        this.tracks = tracks;
        this.adapter = adapter;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Positions follow the order of tracks and are not sorted here. A track missing from the
        // adapter is left out, and a duplicate id maps to its first row.
        for (Track track : this.tracks) {
            int i = -1;
            int indexOf = 0;
            Iterator<Track> it = this.adapter.tracks.iterator();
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

        TracksAdapter adapter = this.adapter;
        TrackOperations.deleteTracks(adapter.activity, this.tracks, new TracksDeletedCallback(adapter, arrayList, this.sheet));
        return Unit.INSTANCE;
    }
}
