package app.tracks.actions;

import java.util.ArrayList;
import java.util.List;

import models.Track;

/**
 * Callback that RemoveFromQueueAction passes to AppConfig.removeFromQueue; indices are the removed
 * tracks' positions in the queue adapter.
 */
public final class RemovedFromQueueCallback extends x9.j_2 implements w9.a_2 {
    public final ArrayList<Integer> indices;

    public final QueueAdapter owner;

    public final List<Track> tracks;

    public RemovedFromQueueCallback(QueueAdapter owner, List<Track> tracks, ArrayList<Integer> indices) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
        this.indices = indices;
    }

    @Override
    public final Object b() {
        owner.activity.runOnUiThread(new FinishAfterRemoveRunnable(tracks, owner, indices, 1));
        return n9.k_2.a;
    }
}
