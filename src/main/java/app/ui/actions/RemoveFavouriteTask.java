package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import models.RefreshedEvent;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * The reverse of AddFavouriteTask: takes the playing track's rows out of playlist 1, clears its
 * favourite mark, then hands a FavouriteIconUpdater (outlined icon) to the UI thread.
 */
public final class RemoveFavouriteTask extends x9.j_2 implements w9.a_2 {
    public final TrackActivity activity;

    public RemoveFavouriteTask(TrackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        Track current = MusicService.currentTrack;
        t1.a_2.f(current);
        String path = current.getPath();
        PlaylistItemDao tracksDao = AppConfig.getTracksDao(activity);
        ArrayList<Track> rows = new ArrayList<>();
        for (Track favourite : tracksDao.getByPlaylist(1)) {
            if (t1.a_2.a(favourite.getPath(), path)) {
                rows.add(favourite);
            }
        }
        tracksDao.replaceAll(rows);
        tracksDao.updateInPlaylist(0, path);
        current.setIndex(0);
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshedEvent());
        activity.runOnUiThread(new FavouriteIconUpdater(activity, 1));
        return n9.k_2.a;
    }
}
