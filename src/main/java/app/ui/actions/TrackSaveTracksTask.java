/*
 * The three steps run in a fixed order on whichever thread calls invoke: the batch insert, the
 * EventBus refresh, then FavouriteMark.store. Each step gets its DAO from AppConfig with the held
 * activity.
 */
package app.ui.actions;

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
 * Inserts the given tracks, posts a refresh, then marks the playing track's row with
 * FavouriteMark.
 */
public final class TrackSaveTracksTask extends Lambda implements Function0 {
    public final TrackActivity activity;

    public final ArrayList<Track> tracks;

    public TrackSaveTracksTask(TrackActivity trackActivity, final ArrayList<Track> tracks) {
        super(0);
        this.activity = trackActivity;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        TrackActivity trackActivity = this.activity;
        // Both null checks run before any write, so a missing context or list leaves the database
        // untouched.
        Intrinsics.checkNotNullParameter(trackActivity, "context");
        ArrayList<Track> tracks = this.tracks;
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // The insert comes before the refresh post, so the refresh always follows the write.
        AppConfig.getPlaylistItemDao(trackActivity).insertAll(tracks);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
        PlaylistItemDao tracksDao = AppConfig.getPlaylistItemDao(this.activity);
        // Uses the track playing at this moment, not one of the tracks just inserted.
        FavouriteMark.store(MusicService.currentTrack, tracksDao, 1);
        return Unit.INSTANCE;
    }
}
