package app.tracks.actions;

import adapters.BaseFolderAdapter;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.playback.AppConfig;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

/**
 * Runs after selected tracks are removed from the queue. kind 0 and every other value perform the
 * same steps.
 */
public final class PlayAfterRemoveRunnable implements Runnable {
    public final List selectedTracks;
    public final QueueAdapter2 host;
    public final ArrayList positions;
    public final int kind;

    public PlayAfterRemoveRunnable(List toRemove, QueueAdapter2 adapter, ArrayList positions, int kind) {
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
                BaseFolderAdapter host = this.host;
                ArrayList positions = this.positions;
                t1.a_2.h(selectedTracks, "$selectedTracks");
                t1.a_2.h(host, "this$0");
                t1.a_2.h(positions, "$positions");
                MusicService companion = MusicService.instance;
                Track track = MusicService.currentTrack;
                // When the current track is in the removed selection, an empty queue sends FINISH
                // and closes the activity. In that case the return skips host.v, so the positions
                // are never applied. A non-empty queue plays the track picked from it by CollectionsKt.first.
                if (kotlin.collections.CollectionsKt.contains(selectedTracks, track)) {
                    if (MusicService.queue.isEmpty()) {
                        AppConfig.sendAction(host.activity, "musicplayer.audioplayer.mp3player.musicapps.action.FINISH");
                        host.activity.finish();
                        return;
                    } else {
                        Intent intent = new Intent(host.activity, MusicService.class);
                        intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
                        intent.putExtra("track_id", kotlin.collections.CollectionsKt.first(MusicService.queue).getId());
                        host.activity.startService(intent);
                    }
                }
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                host.removeSelectedItems(positions);
                return;
            default:
                List selectedTracks2 = this.selectedTracks;
                BaseFolderAdapter host2 = this.host;
                ArrayList positions2 = this.positions;
                t1.a_2.h(selectedTracks2, "$selectedTracks1");
                t1.a_2.h(host2, "this$0");
                t1.a_2.h(positions2, "$positions");
                MusicService companion2 = MusicService.instance;
                Track currentTrack = MusicService.currentTrack;
                // Same logic as kind 0: an empty queue finishes and returns before the positions
                // reach host.v.
                if (kotlin.collections.CollectionsKt.contains(selectedTracks2, currentTrack)) {
                    if (MusicService.queue.isEmpty()) {
                        AppConfig.sendAction(host2.activity, "musicplayer.audioplayer.mp3player.musicapps.action.FINISH");
                        host2.activity.finish();
                        return;
                    } else {
                        Intent intent2 = new Intent(host2.activity, MusicService.class);
                        intent2.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
                        intent2.putExtra("track_id", kotlin.collections.CollectionsKt.first(MusicService.queue).getId());
                        host2.activity.startService(intent2);
                    }
                }
                kotlin.collections.CollectionsKt.sortWith(positions2, kotlin.comparisons.ComparisonsKt.reverseOrder());
                host2.removeSelectedItems(positions2);
                return;
        }
    }
}
