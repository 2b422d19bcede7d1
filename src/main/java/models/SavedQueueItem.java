/*
 * A plain saved-queue row, built whole through its constructor, with public fields that remain
 * mutable afterwards.
 */
package models;

/**
 * One row of the saved queue: the track's row id, its place in the queue, whether it was the
 * current track and where its playback stood.
 */
public class SavedQueueItem {

    public long trackId;
    public int trackOrder;
    public boolean isCurrent;
    public int lastPosition;

    public SavedQueueItem(long trackId, int trackOrder, boolean isCurrent, int lastPosition) {
        this.trackId = trackId;
        this.trackOrder = trackOrder;
        this.isCurrent = isCurrent;
        this.lastPosition = lastPosition;
    }
}
