/*
 * Function0 run after the queue removal. It posts a mode 1 FinishAfterRemoveRunnable with the
 * tracks, the adapter and the indices to the adapter's activity.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Callback that RemoveFromQueueAction passes to AppConfig.removeFromQueue; indices are the removed
 * tracks' positions in the queue adapter.
 */
public final class RemovedFromQueueCallback extends Lambda implements Function0 {
    /**
     * Built by RemoveFromQueueAction before the removal, in track order. It can be shorter than
     * tracks when some were not found.
     */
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
    public final Object invoke() {
        // Passed to runOnUiThread, so the adapter work happens on the UI thread whatever thread
        // AppConfig invokes this callback on.
        owner.activity.runOnUiThread(new FinishAfterRemoveRunnable(tracks, owner, indices, 1));
        return Unit.INSTANCE;
    }
}
