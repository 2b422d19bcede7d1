package app.tracks.actions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Runs after tracks were taken out of the playing queue: on the UI thread, drops them from the
 * queue adapter's list and removes their rows at the given positions.
 */
public final class RemoveFromQueueLambda extends Lambda implements Function0 {
    public final QueueAdapter2 adapter;
    public final List<Track> tracks;
    public final ArrayList<Integer> positions;

    public RemoveFromQueueLambda(QueueAdapter2 adapter, List<Track> tracks, ArrayList<Integer> positions) {
        super(0);
        this.adapter = adapter;
        this.tracks = tracks;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        adapter.activity.runOnUiThread(() -> {
            for (Track track : tracks) {
                adapter.queue.removeIf(queued -> queued.getMediaStoreId() == track.getMediaStoreId());
            }
            adapter.removeSelectedItems(positions);
        });
        return Unit.INSTANCE;
    }
}
