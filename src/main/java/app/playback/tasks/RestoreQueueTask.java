/*
 * Rebuilds the queue from saved items by matching each one to a track in the full library, in
 * saved order. It then picks the saved current item and reopens that track at its stored position.
 * Example: saved ids 5, 9 and 7 with 9 flagged current, and no library track 7, give a queue of 5
 * and 9 with 9 reopened.
 */
package app.playback.tasks;

import java.util.Iterator;
import java.util.List;

import app.playback.AppConfig;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import models.SavedQueueItem;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class RestoreQueueTask extends Lambda implements Function0 {
    public final MusicService service;

    public RestoreQueueTask(MusicService service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        // The library is loaded once and searched item by item, so the cost grows with saved items
        // times library size.
        Iterable<Track> all = this.service.getAll();
        MusicService.queue.clear();
        List<SavedQueueItem> playlistItems = AppConfig.queueDao(this.service).getQueue();
        Iterator<SavedQueueItem> itemIterator = playlistItems.iterator();
        Track found;
        while (true) {
            // found is reset to null at the top of each pass, and it is still null when the loop
            // ends.
            found = null;
            if (!itemIterator.hasNext()) {
                break;
            }
            SavedQueueItem item = itemIterator.next();
            for (Track candidate : all) {
                if (candidate.getId() == item.trackId) {
                    found = candidate;
                    break;
                }
            }
            Track track = found;
            // Saved items whose track is no longer in the library are skipped, so the queue can be
            // shorter than the saved list.
            if (track == null) {
                continue;
            }
            MusicService.queue.add(track);
        }
        // This finds the first saved item flagged isCurrent, or null if none is flagged.
        Iterator<SavedQueueItem> currentIterator = playlistItems.iterator();
        SavedQueueItem queuedItem;
        do {
            if (!currentIterator.hasNext()) {
                queuedItem = null;
                break;
            }
            queuedItem = currentIterator.next();
        } while (!queuedItem.isCurrent);
        SavedQueueItem currentItem = queuedItem;
        if (currentItem == null) {
            // With no item flagged, the first saved item is used; an empty saved list leaves
            // nothing to restore.
            currentItem = CollectionsKt.firstOrNull(playlistItems);
        }
        if (currentItem != null) {
            // The search runs over the rebuilt queue, so a current item whose track was skipped
            // restores nothing.
            Iterator<Track> queueIterator = MusicService.queue.iterator();
            while (queueIterator.hasNext()) {
                Track candidate = queueIterator.next();
                if (candidate.getId() == currentItem.trackId) {
                    found = candidate;
                    break;
                }
            }
            Track restored = found;
            if (restored != null) {
                MusicService.currentTrack = restored;
                // pendingPlay is cleared and the saved position set before openTrack is called.
                MusicService.pendingPlay = false;
                MusicService.savedPosition = currentItem.lastPosition;
                MusicService musicService = this.service;
                Track currentTrack = MusicService.currentTrack;
                musicService.openTrack(currentTrack.getId());
            }
        }
        return Unit.INSTANCE;
    }
}
