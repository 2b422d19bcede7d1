/*
 * Runs on the UI thread after queue rows are chosen for removal. If the playing track is among the
 * selected tracks, it either ends playback when the queue is empty or tells MusicService to play
 * the first queued track. After that it removes the rows at the given positions in descending
 * order. The mode decides how an empty queue is closed: 0 finishes the host activity, and any
 * other value dismisses the host's dialog.
 */
package app.tracks.actions;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.playback.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class FinishAfterRemoveRunnable implements Runnable {

    /**
     * 0 picks the branch that finishes the activity, and any other value picks the one that
     * dismisses the dialog.
     */
    public final int mode;

    public final List selectedTracks;

    public final QueueAdapter host;

    /**
     * Row positions to remove; they are sorted in place, so the caller's list is reordered too.
     */
    public final ArrayList positions;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                List selectedTracks = this.selectedTracks;
                QueueAdapter host = this.host;
                ArrayList positions = this.positions;
                // These checks throw if any captured value is null, before any service or UI call
                // is made.
                Intrinsics.checkNotNullParameter(selectedTracks, "$selectedTracks");
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(positions, "$positions");
                // Playback changes only when kotlin.collections.CollectionsKt.contains(selectedTracks, currentTrack) holds.
                // Otherwise only the rows are removed.
                if (kotlin.collections.CollectionsKt.contains(selectedTracks, MusicService.currentTrack)) {
                    if (MusicService.queue.isEmpty()) {
                        // Nothing queued: the service gets the FINISH action and the method
                        // returns early, so removeSelectedItems is skipped and the rows stay.
                        AppConfig.sendIntent(host.activity, "musicplayer.audioplayer.mp3player.musicapps.action.FINISH");
                        host.activity.finish();
                        return;
                    }
                    Intent intent = new Intent(host.activity, MusicService.class);
                    intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
                    // The service is told to play the track that CollectionsKt.first picks from queuedTracks;
                    // the rows are removed after that.
                    intent.putExtra("track_id", kotlin.collections.CollectionsKt.first(MusicService.queue).getId());
                    host.activity.startService(intent);
                }
                // positions pass through CollectionsKt.sortWith before removeSelectedItems. The other mode keeps the
                // same order of steps.
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                host.removeSelectedItems(positions);
                return;
            }
            default: {
                List selectedTracks = this.selectedTracks;
                QueueAdapter host = this.host;
                ArrayList positions = this.positions;
                Intrinsics.checkNotNullParameter(selectedTracks, "$selectedTracks1");
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(positions, "$positions");
                if (kotlin.collections.CollectionsKt.contains(selectedTracks, MusicService.currentTrack)) {
                    if (MusicService.queue.isEmpty()) {
                        AppConfig.sendIntent(host.activity, "musicplayer.audioplayer.mp3player.musicapps.action.FINISH");
                        // Unlike mode 0, the activity stays open; only the dialog closes, and the
                        // rows are not removed.
                        host.dialog.dismiss();
                        return;
                    }
                    Intent intent = new Intent(host.activity, MusicService.class);
                    intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
                    intent.putExtra("track_id", kotlin.collections.CollectionsKt.first(MusicService.queue).getId());
                    host.activity.startService(intent);
                }
                // Same descending sort as in mode 0 before the rows are removed.
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                host.removeSelectedItems(positions);
                return;
            }
        }
    }

    /**
     * The mode is passed last even though it is stored first.
     */
    public FinishAfterRemoveRunnable(List selectedTracks, QueueAdapter host, ArrayList positions, int mode) {
        this.mode = mode;
        this.selectedTracks = selectedTracks;
        this.host = host;
        this.positions = positions;
    }
}
