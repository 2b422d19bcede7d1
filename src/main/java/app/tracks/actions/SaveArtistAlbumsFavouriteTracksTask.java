/*
 * When invoked for an ArtistAlbumsTracksAdapter, checks that the activity is not null and posts a
 * track list event built from it and the tracks. It then stores MusicService.currentTrack with
 * value 1 through the activity's playlist item DAO. The steps match SaveAlbumFavouriteTracksTask.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import playback.dao.PlaylistItemDao;
import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import app.ui.actions.FavouriteMark;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class SaveArtistAlbumsFavouriteTracksTask extends Lambda implements Function0 {
    /**
     * Supplies the activity for the event and for the DAO lookup.
     */
    public final ArtistAlbumsTracksAdapter adapter;
    public final ArrayList<Track> tracks;

    public SaveArtistAlbumsFavouriteTracksTask(ArtistAlbumsTracksAdapter adapter, ArrayList<Track> tracks) {
        super(0);
        this.adapter = adapter;
        this.tracks = tracks;
    }

    @Override
    public final Object invoke() {
        app.ui.actions.ActivityHost context = this.adapter.activity;
        // Fails before anything is posted or stored if the adapter's activity is null.
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<Track> tracks = this.tracks;
        // The same list is passed as both the first and the last argument.
        EventPoster.post(TrackListFactory.create(tracks, "tracks", context, tracks));
        // Fetched after the event is posted, so a failure here happens after the event has already
        // gone out.
        PlaylistItemDao itemDao = AppConfig.getPlaylistItemDao(this.adapter.activity);
        // Runs after the event is posted. currentTrack may be null here; otherwise its row gets
        // index 1 in the playlist item DAO.
        FavouriteMark.store(MusicService.currentTrack, itemDao, 1);
        return Unit.INSTANCE;
    }
}
