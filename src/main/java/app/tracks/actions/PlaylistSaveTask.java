/*
 * A Kotlin Function0 that its TracksAdapter owner can hand off to run later. invoke reads the
 * owner's activity and the service's current track only when it runs, not when it is built.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.FavouriteMark;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * The same steps as SaveListFavouriteTracksTask, without its context check: save the tracks, post
 * the refresh, then give the playing track index 1.
 */
public final class PlaylistSaveTask extends Lambda implements Function0 {
    public final TracksAdapter owner;
    public final ArrayList<Track> tracks;

    public PlaylistSaveTask(TracksAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.owner = adapter;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        ActivityHost activity = this.owner.activity;
        // The same list goes in twice, with the label "tracks". The event is posted before the DAO
        // is fetched.
        EventPoster.post(TrackListFactory.create(this.tracks, "tracks", activity, this.tracks));
        PlaylistItemDao dao = AppConfig.getPlaylistItemDao(this.owner.activity);
        // A track change between construction and invoke is reflected here, because currentTrack
        // is read at call time.
        FavouriteMark.store(MusicService.currentTrack, dao, 1);
        return Unit.INSTANCE;
    }
}
