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

public final class PlayTracksAction extends Lambda implements Function0 {
    public final AlbumsTracksAdapter host;
    public final ArrayList<Track> tracks;

    public PlayTracksAction(AlbumsTracksAdapter host, ArrayList<Track> arrayList) {
        super(0);
        this.host = host;
        this.tracks = arrayList;
    }

    @Override
    public final Object invoke() {
        app.ui.actions.ActivityHost context = this.host.d_4;
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<Track> arrayList = this.tracks;
        // The same list is passed as both the first and the last argument.
        EventPoster.post(TrackListFactory.create(arrayList, "tracks", context, arrayList));
        PlaylistItemDao playlistDao = AppConfig.getPlaylistDao(this.host.d_4);
        MusicService companion = MusicService.instance;
        // Runs after the event is posted. currentTrack may be null here, and it is enqueued with
        // mode 1 into the playlist DAO.
        FavouriteMark.store(MusicService.currentTrack, playlistDao, 1);
        return Unit.INSTANCE;
    }
}
