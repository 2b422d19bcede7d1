package app.tracks.actions;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import models.Track;

public final class PlayTrackIntentAction extends Lambda implements Function0 {
    public final ArtistAlbumsTracksAdapter owner;

    public final Track track;

    public PlayTrackIntentAction(ArtistAlbumsTracksAdapter adapter, Track track) {
        super(0);
        owner = adapter;
        this.track = track;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent((owner.activity), MusicService.class);
        Track track = this.track;
        ArtistAlbumsTracksAdapter adapter = owner;
        // In both branches the second setAction replaces the first, so the intent is always sent
        // with the INIT action whatever isInitialized holds.
        if (!MusicService.isInitialized) {
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.INIT");
        } else {
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.INIT");
        }
        // The track reaches the service through the track_id extra, the same key the queue action
        // uses.
        intent.putExtra("track_id", track.getId());
        // Unlike the queue action, a failure to start the service is not caught here.
        adapter.activity.startService(intent);
        return Unit.INSTANCE;
    }
}
