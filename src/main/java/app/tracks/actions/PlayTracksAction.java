package app.tracks.actions;

import java.util.ArrayList;

import playback.dao.PlaylistItemDao;
import app.playback.AppConfig;
import app.ui.actions2.EventBus;
import app.ui.actions2.QueueManager;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class PlayTracksAction extends x9.j_2 implements w9.a_2 {
    public final AlbumsTracksAdapter host;
    public final ArrayList<Track> tracks;

    public PlayTracksAction(AlbumsTracksAdapter host, ArrayList<Track> arrayList) {
        super(0);
        this.host = host;
        this.tracks = arrayList;
    }

    @Override
    public final Object b() {
        app.ui.actions2.ActivityHost context = this.host.activity;
        t1.a_2.h(context, "context");
        ArrayList<Track> arrayList = this.tracks;
        // The same list is passed as both the first and the last argument.
        EventBus.post(TrackListFactory.create(arrayList, "tracks", context, arrayList));
        PlaylistItemDao playlistDao = AppConfig.getPlaylistDao(this.host.activity);
        MusicService companion = MusicService.instance;
        // Runs after the event is posted. currentTrack may be null here, and it is enqueued with
        // mode 1 into the playlist DAO.
        QueueManager.enqueue(MusicService.currentTrack, playlistDao, 1);
        return n9.k_2.a;
    }
}
