package app.ui.actions2;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * Inserts the given tracks, posts a refresh, then passes the playing track and playlist 1 to
 * QueueManager.
 */
public final class PlayTracksTask extends Lambda implements Function0 {
    public final TrackActivity activity;

    public final ArrayList<Track> tracks;

    public PlayTracksTask(TrackActivity trackActivity, final ArrayList<Track> arrayList) {
        super(0);
        this.activity = trackActivity;
        this.tracks = arrayList;
    }

    @Override
    public Object invoke() {
        TrackActivity trackActivity = this.activity;
        Intrinsics.checkNotNullParameter(trackActivity, "context");
        ArrayList<Track> arrayList = this.tracks;
        Intrinsics.checkNotNullParameter(arrayList, "tracks");
        // The insert comes before the refresh post, so the refresh always follows the write.
        AppConfig.getTracksDao(trackActivity).insertAll(arrayList);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        PlaylistItemDao tracksDao = AppConfig.getTracksDao(this.activity);
        MusicService musicService = MusicService.instance;
        QueueManager.enqueue(MusicService.currentTrack, tracksDao, 1);
        return Unit.INSTANCE;
    }
}
