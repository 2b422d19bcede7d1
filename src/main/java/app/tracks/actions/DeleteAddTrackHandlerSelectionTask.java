/*
 * Runs as a zero-argument callback. When invoked, it reads the owner's selection at that moment,
 * maps each track to a queue index and starts a scoped delete whose completion action receives
 * those indices.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.playback.TrackOperations;

import kotlin.Unit;

import models.Track;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * For each selected track, finds the first queue position with the same id. Positions stay in
 * selection order. Selected tracks that share an id get the same position.
 * The selected tracks are then deleted, and RemoveAddTrackHandlerRowsAction takes out those rows.
 */
public final class DeleteAddTrackHandlerSelectionTask
extends Lambda
implements Function0 {
    /**
     * Both the selection and the queue are read from this adapter when invoke runs, not when the
     * task is built.
     */
    public final AddTrackHandler owner;

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        List<Track> selectedTracks = this.owner.getSelectedTracks();
        AddTrackHandler adapter = this.owner;
        for (Track track : selectedTracks) {
            Iterator<Track> iterator = adapter.queue.iterator();
            int index = 0;
            // position of the first queued track with the same id; tracks not in the queue are skipped
            while (true) {
                if (iterator.hasNext()) {
                    // Tracks are matched by getId here, not by the hashCode that keys selection.
                    if (iterator.next().getId() != track.getId()) {
                        index++;
                        continue;
                    }
                } else {
                    // -1 marks a track absent from the queue. It is filtered out just below.
                    index = -1;
                }
                if (index != -1) {
                    // For example, with queue [A id 5, B id 9] and selection [B], the index
                    // reaches 1 on the second element, so 1 is added.
                    positions.add(Integer.valueOf(index));
                }
                break;
            }
        }
        // Positions are computed before deletion, so they refer to the queue as it was when
        // scanned.
        TrackOperations.deleteTracksScoped(adapter.activity, selectedTracks, new RemoveAddTrackHandlerRowsAction(adapter, positions));
        return Unit.INSTANCE;
    }

    public DeleteAddTrackHandlerSelectionTask(AddTrackHandler adapter) {
        // super(0) gives the Kotlin Lambda base an arity of zero, which matches Function0.
        super(0);
        this.owner = adapter;
    }
}
