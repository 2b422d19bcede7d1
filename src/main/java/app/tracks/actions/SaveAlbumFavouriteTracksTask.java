/*
 * Posts a track list event built from the album adapter's activity and tracks. It then calls
 * FavouriteMark.store for MusicService.currentTrack with the activity's playlist item DAO and the
 * value 1. It differs from SaveAlbumFavouriteTracksAction only in the null check on the activity.
 */
package app.tracks.actions;

import app.ui.actions.ActivityHost;
import models.Track;
import app.playback.AppConfig;
import playback.dao.PlaylistItemDao;
import app.ui.actions.EventPoster;
import app.ui.actions.FavouriteMark;
import java.util.ArrayList;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Saves the tracks, posts the refresh, then gives MusicService.currentTrack index 1 through this
 * context's playlist item dao.
 */
public final class SaveAlbumFavouriteTracksTask extends Lambda implements Function0 {
    public final AlbumTracksAdapter owner;
    public final ArrayList<Track> tracks;

    public SaveAlbumFavouriteTracksTask(final AlbumTracksAdapter owner, final ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        // Read once and used for the event, while the DAO lookup below reads owner.activity again.
        final ActivityHost context = this.owner.activity;
        // A null owner context fails here, before anything is saved or posted.
        Intrinsics.checkNotNullParameter(context, "context");
        EventPoster.post(TrackListFactory.create(this.tracks, "tracks", context, this.tracks));
        // Looked up after the event is posted, from the same activity that passed the null check.
        final PlaylistItemDao itemDao = AppConfig.getPlaylistItemDao(this.owner.activity);
        // The event is posted before the current track is marked.
        FavouriteMark.store(MusicService.currentTrack, itemDao, 1);
        return Unit.INSTANCE;
    }
}
