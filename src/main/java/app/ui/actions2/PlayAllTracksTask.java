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
 * The body matches PlayTracksTask. Keep the two in step when changing either.
 */
public final class PlayAllTracksTask extends Lambda implements Function0 {

    public PlayAllTracksTask(TrackActivity trackActivity, final ArrayList<Track> arrayList) {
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
        // The write happens first and the refresh is posted after it, preserving write-then-notify
        // order.
        AppConfig.getTracksDao(trackActivity).insertAll(arrayList);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        PlaylistItemDao tracksDao = AppConfig.getTracksDao(this.activity);
        MusicService musicService = MusicService.instance;
        QueueManager.enqueue(MusicService.currentTrack, tracksDao, 1);
        return Unit.INSTANCE;
    }

    public final TrackActivity activity;

    public final ArrayList<Track> tracks;
}
