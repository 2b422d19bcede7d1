package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * Inserts the given tracks, posts a refresh, then marks the playing track's row with
 * FavouriteMark.
 */
public final class TrackSaveTracksTask extends x9.j_2 implements w9.a_2 {
    public final TrackActivity activity;

    public final ArrayList<Track> tracks;

    public TrackSaveTracksTask(TrackActivity trackActivity, final ArrayList<Track> arrayList) {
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
        // The insert comes before the refresh post, so the refresh always follows the write.
        AppConfig.getTracksDao(trackActivity).insertAll(arrayList);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        PlaylistItemDao tracksDao = AppConfig.getTracksDao(this.activity);
        FavouriteMark.store(MusicService.currentTrack, tracksDao, 1);
        return n9.k_2.a;
    }
}
