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
public final class TracksRemovePositionsTask extends Lambda implements Function0 {
    public final QueueAdapter owner;

    @Override
    public Object invoke() {
        ArrayList arrayList = new ArrayList();
        List<Track> checkedTracks = owner.getCheckedTracks();

        for (Track track : checkedTracks) {
            // Linear search by id, where the first match wins. A checked track no longer in the
            // list adds no position.
            Iterator<Track> it = this.owner.tracks.iterator();
            int idx = 0;
            int foundIdx = -1;
            while (it.hasNext()) {
                Track searchTrack = it.next();
                if (searchTrack.getId() == track.getId()) {
                    foundIdx = idx;
                    break;
                }
                idx = idx + 1;
            }
            if (foundIdx != -1) {
                arrayList.add(Integer.valueOf(foundIdx));
            }
        }

        // The queue event is posted only after the stored items are removed, so listeners see the
        // new state.
        AppConfig.getPlaylistItemDao(owner.activity).removeTracks(checkedTracks);
        QueueEvents.postRefresh(org.greenrobot.eventbus.EventBus.getDefault());

        QueueAdapter queueAdapter = owner;
        queueAdapter.activity.runOnUiThread(new RemovePositionsRunnable(arrayList, queueAdapter, 1));
        return Unit.INSTANCE;
    }

    public TracksRemovePositionsTask(QueueAdapter adapter) {
        super(0);
        owner = adapter;
    }
}
