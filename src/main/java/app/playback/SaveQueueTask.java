package app.playback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;
import models.SavedQueueItem;
import models.Track;

public final class SaveQueueTask extends x9.j_2 implements w9.a_2 {

    public final List<Track> tracks;

    public final Context context;

    public final w9.a_2<n9.k_2> onDone;

    public SaveQueueTask(List<Track> tracks, Context context, w9.a_2<n9.k_2> onDone) {
        super(0);
        this.tracks = tracks;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object b() {
        ArrayList<SavedQueueItem> savedItems = new ArrayList<>();
        Iterator<Track> it = this.tracks.iterator();
        // Positions follow tracks order from 0, so three tracks are saved at positions 0, 1 and 2.
        int position = 0;
        while (it.hasNext()) {
            savedItems.add(new SavedQueueItem(it.next().getId(), position, false, 0));
            position++;
        }
        Logger2.log(t1.a_2.m("Size Issue Here-> ", this.tracks));
        // The tracks are inserted before the queue rows that refer to them by id. onDone then runs
        // on this same thread.
        AppConfig.getTracksDao(this.context).insertAll(this.tracks);
        AppConfig.queueDao(this.context).insertAll(savedItems);
        this.onDone.b();
        return n9.k_2.a;
    }
}
