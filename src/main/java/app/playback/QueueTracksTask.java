/*
 * Adds several tracks after the current one in MusicService's static queue and rewrites the saved
 * queue. It clears stored queue rows, then matches every queued track against every given track by
 * path, collecting both the indexes of tracks already queued and the current track's index. An
 * uninitialized service gets a queue of exactly the given tracks plus a PlayTrackTask through
 * AppConfig.saveQueue. An empty queue gets the tracks plus an InitServiceTask. Otherwise matches
 * are removed and the tracks are inserted as one block after the current track. Every path ends by
 * storing the tracks and one SavedQueueItem per queue entry, then calling onDone on the same
 * thread.
 */
package app.playback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import logging.AppLog;
import models.SavedQueueItem;
import models.Track;

/**
 * Inserts the given tracks after the current one in the service queue, replacing the queue
 * when the service is not initialized yet, and saves the resulting queue.
 */
public final class QueueTracksTask extends Lambda implements Function0 {

    public final Context context;

    public final List<Track> tracks;

    public final Function0<Unit> onDone;

    public QueueTracksTask(Context context, List<Track> tracks, Function0<Unit> onDone) {
        super(0);
        this.context = context;
        this.tracks = tracks;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ArrayList<SavedQueueItem> savedItems = new ArrayList<>();
        AppConfig.queueDao(this.context).deleteAll();
        Boolean found = Boolean.FALSE;
        // Receives one index per matching pair, in queue order; whether it is empty decides below
        // if any given track was already queued.
        ArrayList foundIndexes = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(new ArrayList<>());
        ArrayList foundFlags = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(new ArrayList<>());
        int size = MusicService.queue.size();
        int indexOfCurrent = kotlin.collections.CollectionsKt.indexOf(MusicService.queue, MusicService.currentTrack);
        int currentIndex = 0;
        int foundIndex = 0;
        Track track = null;
        // The scan runs before the initialized check, so its results go unused when the queue is
        // replaced below.
        for (Track queued : MusicService.queue) {
            for (Track added : this.tracks) {
                if (Intrinsics.areEqual(queued.getPath(), added.getPath())) {
                    found = Boolean.TRUE;
                    foundFlags.add(found);
                    foundIndex = MusicService.queue.indexOf(queued);
                    foundIndexes.add(Integer.valueOf(MusicService.queue.indexOf(queued)));
                    track = added;
                }
                Track current = MusicService.currentTrack;
                if (Intrinsics.areEqual(queued.getPath(), current == null ? null : current.getPath())) {
                    currentIndex = MusicService.queue.indexOf(queued);
                }
            }
        }
        // With an uninitialized service, whatever the queue held before this call is dropped.
        if (!MusicService.isInitialized) {
            AppLog.log(Intrinsics.stringPlus("Service Tracks-->>", this.tracks.size()));
            MusicService.queue.clear();
            MusicService.queue.addAll(this.tracks);
            Context context = this.context;
            List<Track> tracks = this.tracks;
            // The list passed to saveQueue here has the same content as the new queue.
            AppConfig.saveQueue(context, tracks, new PlayTrackTask(context, tracks));
        } else {
            AppLog.log(Intrinsics.stringPlus("Found Elements---->>", foundIndexes));
            if (foundIndexes.isEmpty()) {
                AppLog.log("Size ->" + size + " -> Current Index->2" + currentIndex + " -> Index ->" + foundIndex + " -> Check" + found + " -> Track" + track);
                if (size == 0) {
                    AppLog.log("Size ->" + size + " -> Current Index->2" + indexOfCurrent);
                    MusicService.queue.addAll(this.tracks);
                    Context context = this.context;
                    List<Track> tracks = this.tracks;
                    AppConfig.saveQueue(context, tracks, new InitServiceTask(context, tracks));
                } else {
                    // Without matches, the block goes right after the current index: queue A, B, C
                    // with B current and tracks X, Y gives A, B, X, Y, C.
                    MusicService.queue.addAll(currentIndex + 1, this.tracks);
                    StringBuilder sb = new StringBuilder("Size ->");
                    sb.append(size);
                    sb.append(" -> Current Inde->1");
                    sb.append(currentIndex);
                    sb.append(" -> ");
                    Track current = MusicService.currentTrack;
                    AppLog.log(sb.append(current == null ? null : current.getPath()).toString());
                }
            } else {
                // Highest index first, so earlier removals do not shift the later ones.
                Collections.sort(foundIndexes, Collections.reverseOrder());
                Iterator iterator = foundIndexes.iterator();
                while (iterator.hasNext()) {
                    int index = ((Number) iterator.next()).intValue();
                    MusicService.queue.remove(index);
                    // Each removal at or before the current position moves that position down by
                    // one.
                    if (index <= currentIndex) currentIndex--;
                }
                int last = size - 1;
                if (currentIndex == last) {
                    AppLog.log("Size ->" + size + " -> Current Index->" + currentIndex + " -> Index ->" + foundIndex);
                    MusicService.queue.addAll(last, this.tracks);
                } else {
                    AppLog.log("Size ->" + size + " -> Current Index->1" + foundIndex);
                    currentIndex++;
                    // Example: with queue A, B, C, D, E, C current and tracks E, A, indexes 4 and
                    // then 0 are removed, leaving B, C, D with current index 1; the tracks go in
                    // at 2, giving B, C, E, A, D.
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
                AppConfig.getPlaylistItemDao(this.context).insertAll(this.tracks);
                AppConfig.queueDao(this.context).insertAll(savedItems);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            Track next = it.next();
            position = itemPosition + 1;
            savedItems.add(new SavedQueueItem(next.getId(), itemPosition, false, 0));
        }
    }
}
