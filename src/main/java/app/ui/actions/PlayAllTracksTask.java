package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * The body matches PlayTracksTask. Keep the two in step when changing either.
 */
public final class PlayAllTracksTask extends x9.j_2 implements w9.a_2 {

    public PlayAllTracksTask(TrackActivity trackActivity, final ArrayList<Track> arrayList) {
        super(0);
        this.activity = trackActivity;
        this.tracks = arrayList;
    }

    @Override
    public Object b() {
        TrackActivity trackActivity = this.activity;
        t1.a_2.h(trackActivity, "context");
        ArrayList<Track> arrayList = this.tracks;
        t1.a_2.h(arrayList, "tracks");
        // The write happens first and the refresh is posted after it, preserving write-then-notify
        // order.
        AppConfig.getTracksDao(trackActivity).insertAll(arrayList);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        PlaylistItemDao tracksDao = AppConfig.getTracksDao(this.activity);
        MusicService musicService = MusicService.instance;
        QueueManager.enqueue(MusicService.currentTrack, tracksDao, 1);
        return n9.k_2.a;
    }

    public final TrackActivity activity;

    public final ArrayList<Track> tracks;
}
