/*
 * A zero-argument function that writes tracks through the playlist item DAO, posts a library
 * refresh on the default EventBus, and then calls FavouriteMark.store for
 * MusicService.currentTrack. All three steps run in one invoke in that fixed order, with the DAO
 * looked up from the MainActivity each time.
 */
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
 * Stores the given tracks through the playlist item DAO, posts a refresh event, then marks the
 * playing track's row with FavouriteMark.
 */
public final class MainSaveTracksTask extends Lambda implements Function0 {
    public final MainActivity activity;
    public final ArrayList<Track> tracks;

    public MainSaveTracksTask(MainActivity mainActivity, ArrayList<Track> tracks) {
        super(0);
        this.activity = mainActivity;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        MainActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<Track> tracks  =this.tracks;
        // Both checks throw before any DAO work if the activity or the list is null, so nothing is
        // written in that case.
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // Every element of tracks goes to insertAll in a single call.
        AppConfig.getPlaylistItemDao(context).insertAll(tracks);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        PlaylistItemDao dao = AppConfig.getPlaylistItemDao(this.activity);
        // Runs after the insert, so the DAO passed in already holds the new tracks.
        FavouriteMark.store(MusicService.currentTrack, dao, 1);
        return Unit.INSTANCE;
    }
}
