/*
 * Kotlin no-argument callback that starts MusicService with an intent carrying a track's id, sent
 * from the host adapter's activity.
 */
package app.tracks.actions;

import adapters.BaseListAdapter;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class PlayTrackAction extends Lambda implements Function0 {
    public final BaseListAdapter host;
    public final Track track;

    public PlayTrackAction(BaseListAdapter host, Track track) {
        // Arity 0 matches Function0.
        super(0);
        this.host = host;
        this.track = track;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.host.activity, MusicService.class);
        Track track = this.track;
        BaseListAdapter host = this.host;
        if (!MusicService.isInitialized) {
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.INIT");
        } else {
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.INIT");
        }
        // The track is identified to the service only by its id under the track_id extra.
        intent.putExtra("track_id", track.getId());
        host.activity.startService(intent);
        // Function0 must return a value; Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
