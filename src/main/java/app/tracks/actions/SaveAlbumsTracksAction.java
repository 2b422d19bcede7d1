package app.tracks.actions;

import java.util.ArrayList;

import playback.dao.PlaylistItemDao;
import app.playback.AppConfig;
import app.ui.actions2.EventBus;
import app.ui.actions2.QueueManager;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class SaveAlbumsTracksAction extends x9.j_2 implements w9.a_2 {
    public final AlbumsTracksAdapter adapter;
    public final ArrayList<Track> tracks;

    public SaveAlbumsTracksAction(AlbumsTracksAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.adapter = adapter;
        this.tracks = tracks;
    }

    @Override
    public final Object b() {
        app.ui.actions2.ActivityHost context = this.adapter.activity;
        t1.a_2.h(context, "context");
        ArrayList<Track> tracks = this.tracks;
        // The same list is passed as both the first and the last argument.
        EventBus.post(TrackListFactory.create(tracks, "tracks", context, tracks));
        PlaylistItemDao playlistDao = AppConfig.getPlaylistDao(this.adapter.activity);
        // Runs after the event is posted. currentTrack may be null here, and it is enqueued with
        // mode 1 into the playlist DAO.
        QueueManager.enqueue(MusicService.currentTrack, playlistDao, 1);
        return n9.k_2.a;
    }
}
