/*
 * Persists the saved play queue: reading it in order, inserting entries, marking one track current
 * with a resume position, and deleting entries.
 */
package playback.dao;

import java.util.List;

import models.SavedQueueItem;

public interface QueueDao {
    List<SavedQueueItem> getQueue();

    void insertAll(List<SavedQueueItem> items);

    void deleteByTrackId(long trackId);

    void updateCurrent(long trackId, int lastPosition);

    void clearCurrent();

    void deleteAll();
}
