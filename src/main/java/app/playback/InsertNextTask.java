/*
 * Runs the play-next edit on MusicService's static queue and then rewrites the saved queue. It
 * clears the stored queue rows and locates the first given track and the current track in
 * MusicService.queue by path. It then moves or inserts that track directly after the current
 * position. Finally it stores the given tracks and one SavedQueueItem per queue entry, and calls
 * onDone on the same thread. When the queue was empty, a StartPlayTask is also handed to
 * AppConfig.saveQueue.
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
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import logging.AppLog;
import models.SavedQueueItem;
import models.Track;

/**
 * Places the first given track right after the current one in the service queue,
 * moving it there if it is already queued, and saves the resulting queue.
 */
public final class InsertNextTask extends Lambda implements Function0 {

    public final Context context;

    public final List<Track> tracks;

    public final Function0<Unit> onDone;

    public InsertNextTask(Context context, List<Track> tracks, Function0<Unit> onDone) {
        super(0);
        this.context = context;
        this.tracks = tracks;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ArrayList<SavedQueueItem> savedItems = new ArrayList<>();
        // Queue rows are cleared before the queue is edited and are written back only at the end
        // of invoke.
        AppConfig.queueDao(this.context).deleteAll();
        Boolean found = Boolean.FALSE;
        int size = MusicService.queue.size();
        // Found by equals on the current track object and used only in a log line; the positions
        // used for editing come from the path match below.
        int indexOfCurrent = kotlin.collections.CollectionsKt.indexOf(MusicService.queue, MusicService.currentTrack);
        Track track = null;
        int currentIndex = 0;
        int foundIndex = 0;
        // Every queued track is compared by path with the first given track. A match sets
        // foundIndex and track. currentIndex stays 0 unless a queued path equals the current
        // track's path.
        for (Track queued : MusicService.queue) {
            // subList(0, 1) limits matching to the first given track and throws if tracks is empty
            // while the queue has entries.
            for (Track added : this.tracks.subList(0, 1)) {
                if (Intrinsics.areEqual(queued.getPath(), added.getPath())) {
                    found = Boolean.TRUE;
                    // indexOf returns the first entry equal to queued, so duplicates resolve to
                    // the earliest one.
                    foundIndex = MusicService.queue.indexOf(queued);
                    track = added;
                }
                Track current = MusicService.currentTrack;
                if (Intrinsics.areEqual(queued.getPath(), current == null ? null : current.getPath())) {
                    currentIndex = MusicService.queue.indexOf(queued);
                }
            }
        }
        if (Intrinsics.areEqual(found, Boolean.TRUE)) {
            MusicService.queue.remove(foundIndex);
            // Removing an entry at or before the current position shifts the current track down by
            // one; when the moved track is the current one, this decrement and the later increment
            // put it back where it was.
            if (foundIndex <= currentIndex) currentIndex--;
            int last = size - 1;
            if (currentIndex == last) {
                AppLog.log("Size ->" + size + " -> Current Index->" + currentIndex + " -> Index ->" + foundIndex);
                ArrayList<Track> queue = MusicService.queue;
                Intrinsics.checkNotNull(track);
                queue.add(last, track);
            } else {
                AppLog.log("Size ->" + size + " -> Current Index->1" + foundIndex);
                ArrayList<Track> queue = MusicService.queue;
                // Example: with queue A, B, C, D, C current and A given, A is removed, C moves to
                // index 1, and A is inserted at 2, giving B, C, A, D.
                currentIndex++;
                Intrinsics.checkNotNull(track);
                queue.add(currentIndex, track);
            }
        } else {
            AppLog.log("Size ->" + size + " -> Current Index->2" + currentIndex + " -> Index ->" + foundIndex + " -> Check" + found + " -> Track" + track);
            // With an empty queue, the track becomes the only entry and AppConfig.saveQueue
            // receives a StartPlayTask for the given tracks.
            if (size == 0) {
                AppLog.log("Size ->" + size + " -> Current Index->2" + indexOfCurrent);
                MusicService.queue.add(0, this.tracks.get(0));
                Context context = this.context;
                AppConfig.saveQueue(context, MusicService.queue, new StartPlayTask(context, this.tracks));
            } else {
                // If no queued path matched the current track's path, currentIndex is still 0 and
                // the track lands at index 1.
                MusicService.queue.add(currentIndex + 1, this.tracks.get(0));
                StringBuilder sb = new StringBuilder("Size ->");
                sb.append(size);
                sb.append(" -> Current Inde->1");
                sb.append(currentIndex);
                sb.append(" -> ");
                Track current = MusicService.currentTrack;
                AppLog.log(sb.append(current != null ? current.getPath() : null).toString());
            }
        }
        // Each queue entry is saved under its tracks position from 0. The given tracks are stored
        // before the queue rows, and onDone runs last on this thread.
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
            // Positions come from the edited queue, so the inserted track is saved at its new
            // place.
            savedItems.add(new SavedQueueItem(next.getId(), itemPosition, false, 0));
        }
    }
}
