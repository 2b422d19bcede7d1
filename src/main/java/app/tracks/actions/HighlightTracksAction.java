package app.tracks.actions;

import java.util.ArrayList;
import java.util.List;

import models.Track;

/**
 * Callback that RemoveFromQueueAction passes to AppConfig.removeFromQueue; indices are the removed
 * tracks' positions in the queue adapter.
 */
public final class HighlightTracksAction extends x9.j_2 implements w9.a_2 {
    public final ArrayList<Integer> indices;

    public final QueueAdapter owner;

    public final List<Track> tracks;

    public HighlightTracksAction(QueueAdapter queueadapter, List<Track> list, ArrayList<Integer> arraylist) {
        super(0);
        owner = queueadapter;
        tracks = list;
        indices = arraylist;
    }

    @Override
    public final Object b() {
        QueueAdapter queueadapter = owner;
        (queueadapter.activity).runOnUiThread(new FinishAfterRemoveRunnable(tracks, queueadapter, indices, 1));
        return n9.k_2.a;
    }
}
