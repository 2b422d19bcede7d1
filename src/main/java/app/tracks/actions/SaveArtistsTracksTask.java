package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions2.ActivityHost;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions2.EventBus;
import app.ui.actions2.QueueManager;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * Saves the tracks, posts the refresh, then gives MusicService.currentTrack index 1.
 * SaveListTracksTask and SaveAlbumsTracksAction repeat these steps.
 */
public final class SaveArtistsTracksTask extends x9.j_2 implements w9.a_2 {

    public final ArtistsAdapter adapter;

    public final ArrayList<Track> tracks;

    @Override
    public Object b() {
        ActivityHost activity = adapter.activity;
        t1.a_2.h(activity, "context");
        ArrayList<Track> tracks = this.tracks;
        EventBus.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        PlaylistItemDao dao = AppConfig.getDao(adapter.activity);
        // currentTrack is a static field and is read only after the event has been posted.
        QueueManager.enqueue(MusicService.currentTrack, dao, 1);
        return n9.k_2.a;
    }

    public SaveArtistsTracksTask(ArtistsAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.adapter = adapter;
        this.tracks = tracks;
    }
}
