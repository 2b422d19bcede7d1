/*
 * Deletes the tracks selected in a queue host and tells RemoveHostRowsAction which rows they held.
 * invoke first maps each selected track to an index in host.tracks by MediaStore id. It then hands
 * the selection, the host's activity and that callback to TrackOperations.deleteTracksScoped.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.playback.TrackOperations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Finds where each selected track sits in the host's track list, then deletes the selected tracks
 * and hands those positions to RemoveHostRowsAction.
 */
public final class DeleteSelectedHostTracksAction extends Lambda implements Function0 {
    /**
     * The host supplies the selection, the list that is searched and the activity used for
     * deletion, and all three are read only when invoke runs.
     */
    public final QueueAdapterHost host;

    public DeleteSelectedHostTracksAction(QueueAdapterHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        List<Track> selectedTracks = this.host.getSelectedTracks();
        QueueAdapterHost owner = this.host;
        // Each selected track maps to the first entry with the same MediaStore id. Tracks that are
        // not found add no position.
        for (Track selectedTrack : selectedTracks) {
            Iterator<Track> iterator = owner.tracks.iterator();
            int position = 0;
            // The scan restarts at index 0 for every selected track. Example: tracks with
            // MediaStore ids [4, 9, 4] and a selected id 4 give position 0, never 2.
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (iterator.next().getMediaStoreId() == selectedTrack.getMediaStoreId()) {
                    break;
                }
                position++;
            }
            if (position != -1) {
                positions.add(position);
            }
        }
        // Positions are collected before the deletion is requested, while the list still holds the
        // tracks.
        TrackOperations.deleteTracksScoped(owner.activity, selectedTracks, new RemoveHostRowsAction(owner, positions));
        return Unit.INSTANCE;
    }
}
