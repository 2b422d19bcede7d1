/*
 * Drops the playing track from playlist 1. It matches rows by file path and deletes them, writes
 * mark 0 for that path, sets the in-memory track's index to 0, posts a refresh event, and then
 * passes the icon change to runOnUiThread. Everything depends on MusicService.currentTrack being
 * set when invoke runs.
 */
package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.RefreshedEvent;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * The reverse of AddCurrentTrackToFavouritesTask: takes the playing track's rows out of playlist 1, clears its
 * favourite mark, then hands a FavouriteIconUpdater (outlined icon) to the UI thread.
 */
public final class RemoveCurrentTrackFromFavouritesTask extends Lambda implements Function0 {
    public final TrackActivity activity;

    public RemoveCurrentTrackFromFavouritesTask(TrackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Track current = MusicService.currentTrack;
        // Throws when nothing is playing, before any row is read or changed.
        Intrinsics.checkNotNull(current);
        String path = current.getPath();
        PlaylistItemDao tracksDao = AppConfig.getPlaylistItemDao(activity);
        ArrayList<Track> rows = new ArrayList<>();
        // The match is by path rather than id, so every row in playlist 1 that shares the path is
        // collected, duplicates included. If none match, the list stays empty.
        for (Track favourite : tracksDao.getByPlaylist(1)) {
            if (Intrinsics.areEqual(favourite.getPath(), path)) {
                rows.add(favourite);
            }
        }
        tracksDao.deleteItems(rows);
        tracksDao.updateInPlaylist(0, path);
        // Keeps the in-memory track in step with the value just written for its path.
        current.setIndex(0);
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshedEvent());
        activity.runOnUiThread(new FavouriteIconUpdater(activity, 1));
        return Unit.INSTANCE;
    }
}
