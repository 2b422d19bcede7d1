package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import playback.dao.PlaylistItemDao;
import models.Track;

/**
 * Same steps as MainQueueTask: insert the tracks, post a refresh event, then update
 * MusicService.currentTrack's queue from the DAO with 1.
 */
public final class MainPlayTask extends Lambda implements Function0 {
    public final MainActivity activity;
    public final ArrayList<Track> tracks;

    public MainPlayTask(MainActivity mainActivity, ArrayList<Track> arrayList) {
        super(0);
        this.activity = mainActivity;
        this.tracks = arrayList;
    }

    @Override
    public Object invoke()  {
        MainActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<Track> tracks = this.tracks;
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        AppConfig.getTracksDao(context).insertAll(tracks);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        PlaylistItemDao dao = AppConfig.getTracksDao(this.activity);
        MusicService companion = MusicService.instance;
        // Runs after insertAllItems, so the DAO passed in already holds these tracks.
        QueueManager.enqueue(MusicService.currentTrack, dao, 1);
        return Unit.INSTANCE;
    }
}
