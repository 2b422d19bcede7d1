/*
 * Deferred action for a TracksAdapter: invoke posts the event TrackListFactory.create builds from
 * the stored tracks. It then hands the static MusicService.currentTrack, the activity's
 * PlaylistItemDao and 1 to FavouriteMark.store, and returns Unit.INSTANCE.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import app.ui.actions.FavouriteMark;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * Same steps as SaveArtistsTabFavouriteTracksTask: save the tracks, post the refresh, give the playing track index 1.
 */
public final class SaveListFavouriteTracksTask extends Lambda implements Function0 {

    public final TracksAdapter adapter;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {
        ActivityHost activity = adapter.activity;
        // A null activity throws here, before the event is posted or the DAO is fetched.
        Intrinsics.checkNotNullParameter(activity, "context");
        ArrayList<Track> tracks = this.tracks;
        EventPoster.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        // The DAO is looked up through adapter.activity again, the same field checked above.
        PlaylistItemDao dao = AppConfig.getPlaylistItemDao(adapter.activity);
        // currentTrack is a static field and is read only after the event has been posted.
        FavouriteMark.store(MusicService.currentTrack, dao, 1);
        return Unit.INSTANCE;
    }

    public SaveListFavouriteTracksTask(TracksAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.adapter = adapter;
        this.tracks = tracks;
    }
}
