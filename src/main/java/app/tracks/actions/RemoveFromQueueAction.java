/*
 * Finds where each given track sits in the owner's track list, then asks AppConfig.removeFromQueue
 * to drop the tracks and gives it a RemovedFromQueueCallback that carries those positions. The
 * positions follow the order of tracks and are not sorted. The callback is what later posts the
 * row update to the adapter's activity.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Collects the queue positions of the given tracks, then takes them off the queue and passes those positions
 * to RemovedFromQueueCallback.
 */
public final class RemoveFromQueueAction extends Lambda implements Function0 {
    /**
     * Tracks to take off the queue; the same list is used for the position search, the removal
     * call and the callback.
     */
    public final List<Track> tracks;

    /**
     * Source of both the track list that is searched and the activity passed to removeFromQueue.
     */
    public final QueueAdapter owner;

    public RemoveFromQueueAction(List<Track> tracks, QueueAdapter owner) {
        super(0);
        this.tracks = tracks;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ArrayList indices = new ArrayList();
        // Tracks not found in the queue are skipped, so indices can be shorter than tracks.
        for (Track track : tracks) {
            // Position of the track in the adapter's list, or -1 when it is not there
            Iterator it = owner.tracks.iterator();
            // Counts the entries already passed. For example, with owner.tracks ids [7, 9, 4] and
            // a track whose id is 4, the loop stops at 2.
            int index = 0;
            while (true) {
                if (it.hasNext()) {
                    // Matching is by id, so only the first queue entry with that id counts.
                    if (((Track) it.next()).getId() == track.getId()) {
                        break;
                    }
                    index++;
                } else {
                    // Reached only after the iterator runs out, so -1 means that no entry had this
                    // id.
                    index = -1;
                    break;
                }
            }
            if (index != -1) {
                indices.add(Integer.valueOf(index));
            }
        }
        // Positions are collected before the removal, while they still match the adapter's list.
        AppConfig.removeFromQueue(owner.activity, tracks, new RemovedFromQueueCallback(owner, tracks, indices));
        // Unit.INSTANCE is the empty result a Function0 caller gets back.
        return Unit.INSTANCE;
    }
}
