/*
 * Looks up the queue position of each selected track in owner.tracks. It then deletes those tracks
 * through the playlist item DAO, posts a queue refresh on the default EventBus, and queues a mode
 * 1 RemoveHostPositionsRunnable for the collected positions. Positions are gathered first because
 * the runnable trims the adapter's list by these indices.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import queue.QueueEvents;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Removes the checked queue tracks. Positions are collected before the DAO removal, then rows are
 * dropped on the UI thread.
 */
public final class RemoveQueueSelectionFromPlaylistTask extends Lambda implements Function0 {
    public final QueueAdapter owner;

    @Override
    public Object invoke() {
        ArrayList positions = new ArrayList();
        // Read once, so the position search and the DAO delete work on the same tracks.
        List<Track> checkedTracks = owner.getSelectedTracks();

        for (Track track : checkedTracks) {
            // Linear search by id, where the first match wins. A checked track no longer in the
            // list adds no position.
            Iterator<Track> it = this.owner.tracks.iterator();
            int index = 0;
            // Stays -1 when the loop ends without a match. For example, ids [3, 8, 5] and a
            // selected id 5 give 2.
            int position = -1;
            while (it.hasNext()) {
                Track searchTrack = it.next();
                if (searchTrack.getId() == track.getId()) {
                    position = index;
                    break;
                }
                index = index + 1;
            }
            if (position != -1) {
                positions.add(Integer.valueOf(position));
            }
        }

        // The queue event is posted only after the stored items are removed, so listeners see the
        // new state.
        AppConfig.getPlaylistItemDao(owner.activity).deleteItems(checkedTracks);
        QueueEvents.postRefresh(org.greenrobot.eventbus.EventBus.getDefault());

        QueueAdapter adapter = owner;
        // Mode 1 removes without a size check and does not call finishActMode, so a stale position
        // throws on the UI thread.
        adapter.activity.runOnUiThread(new RemoveHostPositionsRunnable(positions, adapter, 1));
        return Unit.INSTANCE;
    }

    public RemoveQueueSelectionFromPlaylistTask(QueueAdapter adapter) {
        super(0);
        owner = adapter;
    }
}
