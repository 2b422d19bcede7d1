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
 * Posts the track-list event, then marks MusicService.currentTrack with FavouriteMark.
 * PlayAllTracksTask, QueueTracksTask and PlayFromQueueTask repeat these steps.
 */
public final class PlayTracksTask extends Lambda implements Function0 {

    public final ArtistsAdapter queue;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {
        ActivityHost activity = queue.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        ArrayList<Track> tracks = this.tracks;
        EventPoster.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        PlaylistItemDao dao = AppConfig.getDao(queue.activity);
        MusicService service = MusicService.instance;
        // currentTrack is a static field and is read only after the event has been posted.
        FavouriteMark.store(MusicService.currentTrack, dao, 1);
        return Unit.INSTANCE;
    }

    public PlayTracksTask(ArtistsAdapter queue, ArrayList<Track> tracks) {
        super(0);
        this.queue = queue;
        this.tracks = tracks;
    }
}
