/*
 * Callback for after tracks were taken out of the queue. It holds the removed tracks and their row
 * positions and posts them, with mode 0, to the owner's activity UI thread in a
 * PlayAfterRemoveRunnable.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Runs once the tracks left the queue: on the UI thread PlayAfterRemoveRunnable moves playback off
 * a removed playing song and the adapter drops their rows, highest position first.
 */
public final class QueueTracksRemovedAction extends Lambda implements Function0 {
    public final ArtworkQueueAdapter owner;
    public final List<Track> tracks;
    public final ArrayList<Integer> positions;

    public QueueTracksRemovedAction(ArtworkQueueAdapter owner, List<Track> tracks, ArrayList<Integer> positions) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        ArtworkQueueAdapter owner = this.owner;
        ArrayList<Integer> positions = this.positions;
        // If invoke runs off the UI thread, it returns before the runnable has run.
        owner.activity.runOnUiThread(new PlayAfterRemoveRunnable(tracks, owner, positions, 0));
        return Unit.INSTANCE;
    }
}
