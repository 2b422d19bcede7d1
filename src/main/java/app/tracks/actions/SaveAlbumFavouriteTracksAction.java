/*
 * When invoked, posts a track list event for an album adapter's tracks. It then stores the playing
 * track with value 1 through the playlist item DAO from AppConfig.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import app.ui.actions.EventPoster;
import app.ui.actions.FavouriteMark;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import app.playback.AppConfig;
import playback.dao.PlaylistItemDao;

/**
 * The same steps as SaveAlbumFavouriteTracksTask, without its context check: save the tracks, post
 * the refresh, then give MusicService.currentTrack index 1.
 */
public final class SaveAlbumFavouriteTracksAction extends Lambda implements Function0 {
    public final AlbumTracksAdapter adapter;
    public final ArrayList<Track> tracks;

    public SaveAlbumFavouriteTracksAction(AlbumTracksAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.adapter = adapter;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        ActivityHost activity = this.adapter.activity;
        ArrayList<Track> tracks = this.tracks;
        // The same list goes in as both the first and the last argument, labelled "tracks".
        EventPoster.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        // The DAO is fetched from the adapter's activity at call time, after the event is posted.
        // A null activity is not checked first here.
        PlaylistItemDao itemDao = AppConfig.getPlaylistItemDao(this.adapter.activity);
        // The playback settings are read fresh at call time, not when the action was created.
        FavouriteMark.store(MusicService.currentTrack, itemDao, 1);
        // Unit.INSTANCE is the empty Function0 result.
        return Unit.INSTANCE;
    }
}
