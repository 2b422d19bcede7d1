package app.ui.actions;

import models.Track;

import playback.dao.PlaylistItemDao;

/** Keeps the stored playlist rows in step with the current track. */
public final class QueueManager {
    private QueueManager() {
    }

    /** Marks the track's row at this index; nothing happens without a track. */
    public static void enqueue(Track track, PlaylistItemDao dao, int index) {
        if (track != null) {
            dao.updatePosition(index, track.getId());
        }
    }
}
