/*
 * Deferred action whose invoke reads the owning ArtistsAdapter's activity and posts the event that
 * TrackListFactory.create builds from the stored tracks. It then passes the static
 * MusicService.currentTrack, that activity's PlaylistItemDao and the value 1 to
 * FavouriteMark.store. The constructor only stores its two arguments, nothing runs until invoke is
 * called, and invoke always returns Unit.INSTANCE.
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
 * Saves the tracks, posts the refresh, then gives MusicService.currentTrack index 1.
 * SaveListFavouriteTracksTask and SaveArtistAlbumsFavouriteTracksTask repeat these steps.
 */
public final class SaveArtistsTabFavouriteTracksTask extends Lambda implements Function0 {

    public final ArtistsAdapter adapter;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {
        ActivityHost activity = adapter.activity;
        // A null activity throws here, so neither the event nor the FavouriteMark.store call
        // happens.
        Intrinsics.checkNotNullParameter(activity, "context");
        ArrayList<Track> tracks = this.tracks;
        EventPoster.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        PlaylistItemDao dao = AppConfig.getPlaylistItemDao(adapter.activity);
        // currentTrack is a static field and is read only after the event has been posted.
        FavouriteMark.store(MusicService.currentTrack, dao, 1);
        return Unit.INSTANCE;
    }

    public SaveArtistsTabFavouriteTracksTask(ArtistsAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.adapter = adapter;
        this.tracks = tracks;
    }
}
