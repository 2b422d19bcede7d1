package app.tracks.actions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Callback that FindTrackIndicesAction2 passes to AppConfig.removeFromQueue; indices are the removed
 * tracks' positions in the queue adapter.
 */
public final class HighlightTracksAction extends Lambda implements Function0 {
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
    public final Object invoke() {
        QueueAdapter queueadapter = owner;
        (queueadapter.activity).runOnUiThread(new FinishAfterRemoveRunnable(tracks, queueadapter, indices, 1));
        return Unit.INSTANCE;
    }
}
