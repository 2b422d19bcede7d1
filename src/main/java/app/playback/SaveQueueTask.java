/*
 * Persists a given track list as the saved queue. It builds one SavedQueueItem per track,
 * positioned by list order. It stores the tracks through the playlist item DAO, then the queue
 * rows, and calls onDone on the calling thread. It reads only the given list and never touches
 * MusicService.queue.
 */
package app.playback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.AppLog;
import models.SavedQueueItem;
import models.Track;

public final class SaveQueueTask extends Lambda implements Function0 {

    public final List<Track> tracks;

    public final Context context;

    public final Function0<Unit> onDone;

    public SaveQueueTask(List<Track> tracks, Context context, Function0<Unit> onDone) {
        super(0);
        this.tracks = tracks;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ArrayList<SavedQueueItem> savedItems = new ArrayList<>();
        Iterator<Track> it = this.tracks.iterator();
        // Positions follow tracks order from 0, so three tracks are saved at positions 0, 1 and 2.
        int position = 0;
        while (it.hasNext()) {
            savedItems.add(new SavedQueueItem(it.next().getId(), position, false, 0));
            position++;
        }
        AppLog.log(Intrinsics.stringPlus("Size Issue Here-> ", this.tracks));
        // Tracks are inserted before the queue rows that refer to them by id.
        AppConfig.getPlaylistItemDao(this.context).insertAll(this.tracks);
        AppConfig.queueDao(this.context).insertAll(savedItems);
        // Runs only after both inserts return; an exception from either skips it.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
