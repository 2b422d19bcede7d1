/*
 * Runs after selected tracks are removed from a queue adapter, keeping playback consistent with
 * the removal. If MusicService's current track is among the removed ones, playback moves to the
 * first queued track, or, when the queue is empty, a FINISH action is sent through
 * AppConfig.sendIntent and the activity closes. Otherwise the selected positions are sorted high
 * to low and handed to the host's removeSelectedItems. The kind field selects between two branches
 * that run the same steps.
 */
package app.tracks.actions;

import adapters.BaseListAdapter;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.playback.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class PlayAfterRemoveRunnable implements Runnable {
    /**
     * Tracks being removed, compared against MusicService.currentTrack with List.contains, which
     * uses equals.
     */
    public final List selectedTracks;
    public final ArtworkQueueAdapter host;
    /**
     * Adapter positions of the removed rows; run() sorts this list in place, so the caller sees it
     * reordered.
     */
    public final ArrayList positions;
    /**
     * Selects the branch in run(); 0 and any other value do the same work.
     */
    public final int kind;

    public PlayAfterRemoveRunnable(List toRemove, ArtworkQueueAdapter adapter, ArrayList positions, int kind) {
        this.kind = kind;
        this.selectedTracks = toRemove;
        this.host = adapter;
        this.positions = positions;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                List selectedTracks = this.selectedTracks;
                BaseListAdapter host = this.host;
                ArrayList positions = this.positions;
                Intrinsics.checkNotNullParameter(selectedTracks, "$selectedTracks");
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(positions, "$positions");
                // Read from static MusicService state when run() fires, not when the runnable was
                // built.
                Track track = MusicService.currentTrack;
                // When the current track is in the removed selection, an empty queue sends FINISH
                // and closes the activity. In that case the return skips host.removeSelectedItems, so the positions
                // are never applied. A non-empty queue plays the track picked from it by CollectionsKt.first.
                if (kotlin.collections.CollectionsKt.contains(selectedTracks, track)) {
                    if (MusicService.queue.isEmpty()) {
                        AppConfig.sendIntent(host.activity, "musicplayer.audioplayer.mp3player.musicapps.action.FINISH");
                        host.activity.finish();
                        return;
                    } else {
                        Intent intent = new Intent(host.activity, MusicService.class);
                        intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
                        // The first queued track's id goes out with PLAY_TRACK; the queue is known
                        // non-empty here, so first() does not throw.
                        intent.putExtra("track_id", kotlin.collections.CollectionsKt.first(MusicService.queue).getId());
                        host.activity.startService(intent);
                    }
                }
                // Descending order hands removeSelectedItems the highest index first, e.g. [1, 4]
                // becomes [4, 1]; removing row 4 before row 1 leaves index 1 still naming the same
                // row.
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                host.removeSelectedItems(positions);
                return;
            default:
                List selectedTracks2 = this.selectedTracks;
                BaseListAdapter host2 = this.host;
                ArrayList positions2 = this.positions;
                Intrinsics.checkNotNullParameter(selectedTracks2, "$selectedTracks1");
                Intrinsics.checkNotNullParameter(host2, "this$0");
                Intrinsics.checkNotNullParameter(positions2, "$positions");
                Track currentTrack = MusicService.currentTrack;
                // Same logic as kind 0: an empty queue finishes and returns before the positions
                // reach host.removeSelectedItems.
                if (kotlin.collections.CollectionsKt.contains(selectedTracks2, currentTrack)) {
                    if (MusicService.queue.isEmpty()) {
                        AppConfig.sendIntent(host2.activity, "musicplayer.audioplayer.mp3player.musicapps.action.FINISH");
                        host2.activity.finish();
                        return;
                    } else {
                        Intent intent2 = new Intent(host2.activity, MusicService.class);
                        intent2.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
                        intent2.putExtra("track_id", kotlin.collections.CollectionsKt.first(MusicService.queue).getId());
                        host2.activity.startService(intent2);
                    }
                }
                // Same descending sort as kind 0, applied in place to the shared positions list.
                kotlin.collections.CollectionsKt.sortWith(positions2, kotlin.comparisons.ComparisonsKt.reverseOrder());
                host2.removeSelectedItems(positions2);
                return;
        }
    }
}
