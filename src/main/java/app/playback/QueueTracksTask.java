package app.playback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import logging.Logger2;
import models.SavedQueueItem;
import models.Track;

/**
 * Inserts the given tracks after the current one in the service queue, replacing the queue
 * when the service is not initialized yet, and saves the resulting queue.
 */
public final class QueueTracksTask extends x9.j_2 implements w9.a_2 {

    public final Context context;

    public final List<Track> tracks;

    public final w9.a_2<n9.k_2> onDone;

    public QueueTracksTask(Context context, List<Track> tracks, w9.a_2<n9.k_2> onDone) {
        super(0);
        this.context = context;
        this.tracks = tracks;
        this.onDone = onDone;
    }

    @Override
    public final Object b() {
        ArrayList<SavedQueueItem> savedItems = new ArrayList<>();
        // The stored queue is cleared here and rebuilt from MusicService.queue after all edits.
        AppConfig.queueDao(this.context).deleteAll();
        Boolean found = Boolean.FALSE;
        ArrayList foundIndexes = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(new ArrayList<>());
        ArrayList foundFlags = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(new ArrayList<>());
        int size = MusicService.queue.size();
        int indexOfCurrent = kotlin.collections.CollectionsKt.indexOf(MusicService.queue, MusicService.currentTrack);
        int currentIndex = 0;
        int foundIndex = 0;
        Track track = null;
        // Every matching queue index is added to foundIndexes. found, foundIndex and track keep
        // only the last match, and currentIndex stays 0 unless the current track's path is found.
        for (Track queued : MusicService.queue) {
            for (Track added : this.tracks) {
                if (t1.a_2.a(queued.getPath(), added.getPath())) {
                    found = Boolean.TRUE;
                    foundFlags.add(found);
                    foundIndex = MusicService.queue.indexOf(queued);
                    foundIndexes.add(Integer.valueOf(MusicService.queue.indexOf(queued)));
                    track = added;
                }
                Track current = MusicService.currentTrack;
                if (t1.a_2.a(queued.getPath(), current == null ? null : current.getPath())) {
                    currentIndex = MusicService.queue.indexOf(queued);
                }
            }
        }
        // While the service is uninitialized, the queue is replaced by the given tracks in their
        // order and saved with PlayTrackTask passed along.
        if (!MusicService.isInitialized) {
            Logger2.log(t1.a_2.m("Service Tracks-->>", this.tracks.size()));
            MusicService.queue.clear();
            MusicService.queue.addAll(this.tracks);
            Context context = this.context;
            List<Track> tracks = this.tracks;
            AppConfig.saveQueue(context, tracks, new PlayTrackTask(context, tracks));
        } else {
            Logger2.log(t1.a_2.m("Found Elements---->>", foundIndexes));
            if (foundIndexes.isEmpty()) {
                Logger2.log("Size ->" + size + " -> Current Index->2" + currentIndex + " -> Index ->" + foundIndex + " -> Check" + found + " -> Track" + track);
                // For an empty queue, the tracks are appended and saved with InitServiceTask
                // passed along.
                if (size == 0) {
                    Logger2.log("Size ->" + size + " -> Current Index->2" + indexOfCurrent);
                    MusicService.queue.addAll(this.tracks);
                    Context context = this.context;
                    List<Track> tracks = this.tracks;
                    AppConfig.saveQueue(context, tracks, new InitServiceTask(context, tracks));
                } else {
                    // All given tracks are inserted as one block right after currentIndex. With
                    // current at 2 in a five-track queue, three tracks land at 3, 4 and 5.
                    MusicService.queue.addAll(currentIndex + 1, this.tracks);
                    StringBuilder sb = new StringBuilder("Size ->");
                    sb.append(size);
                    sb.append(" -> Current Inde->1");
                    sb.append(currentIndex);
                    sb.append(" -> ");
                    Track current = MusicService.currentTrack;
                    Logger2.log(sb.append(current == null ? null : current.getPath()).toString());
                }
            } else {
                // Highest index first, so earlier removals do not shift the later ones.
                Collections.sort(foundIndexes, Collections.reverseOrder());
                Iterator iterator = foundIndexes.iterator();
                while (iterator.hasNext()) {
                    int index = ((Number) iterator.next()).intValue();
                    MusicService.queue.remove(index);
                    if (index <= currentIndex) currentIndex--;
                }
                // size is the count from before the removals. With size 6, current at 5 and one
                // removal, five items remain and the block is added at 5, the end.
                int last = size - 1;
                if (currentIndex == last) {
                    Logger2.log("Size ->" + size + " -> Current Index->" + currentIndex + " -> Index ->" + foundIndex);
                    MusicService.queue.addAll(last, this.tracks);
                } else {
                    Logger2.log("Size ->" + size + " -> Current Index->1" + foundIndex);
                    currentIndex++;
                    MusicService.queue.addAll(currentIndex, this.tracks);
                }
            }
        }
        // Each queue entry is saved under its tracks position from 0. The tracks are stored before
        // the queue rows, then onDone runs on this thread.
        Iterator<Track> it = MusicService.queue.iterator();
        int position = 0;
        while (true) {
            int itemPosition = position;
            if (!it.hasNext()) {
                AppConfig.getTracksDao(this.context).insertAll(this.tracks);
                AppConfig.queueDao(this.context).insertAll(savedItems);
                this.onDone.b();
                return n9.k_2.a;
            }
            Track next = it.next();
            position = itemPosition + 1;
            savedItems.add(new SavedQueueItem(next.getId(), itemPosition, false, 0));
        }
    }
}
