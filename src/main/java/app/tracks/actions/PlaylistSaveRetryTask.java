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
 * These are the same steps as PlaylistSaveTask: post the track list, then update the current
 * track.
 */
public final class PlaylistSaveRetryTask extends Lambda implements Function0 {
    public final TracksAdapter owner;
    public final ArrayList<Track> tracks;

    public PlaylistSaveRetryTask(TracksAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.owner = adapter;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        ActivityHost activity = this.owner.activity;
        // The same list fills both factory arguments. The event goes out before the current track
        // is updated against the playlist item DAO.
        EventPoster.post(TrackListFactory.create(this.tracks, "tracks", activity, this.tracks));
        PlaylistItemDao dao = AppConfig.getPlaylistItemDao(this.owner.activity);
        FavouriteMark.store(MusicService.currentTrack, dao, 1);
        return Unit.INSTANCE;
    }
}
