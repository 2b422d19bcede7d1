package androidx.emoji2.text;

import java.util.List;

import app.ui.actions2.AddTrackTask;
import app.ui.actions2.RemoveFavouriteTask;
import helpers.BackgroundExecutor;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

/**
 * The app's merged UI-thread step after a background read: the constructor used fixes kind, and
 * kind says how first, second and third are cast in run.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /** Kind 0 (ShowTrackDataTask): the favourites, the player screen and its track. */
    public e_2(List<Track> favourites, TrackActivity activity, Track track) {
        this.kind = 0;
        this.first = favourites;
        this.second = activity;
        this.third = track;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The favourite button toggles: a track already in favourites is taken out,
                // otherwise it is added.
                List<Track> favourites = (List<Track>) first;
                TrackActivity activity = (TrackActivity) second;
                Track track = (Track) third;
                boolean favourite = false;
                for (Track item : favourites) {
                    if (item.getId() == track.getId()) {
                        favourite = true;
                        break;
                    }
                }
                if (favourite) {
                    BackgroundExecutor.execute(new RemoveFavouriteTask(activity));
                } else {
                    BackgroundExecutor.execute(new AddTrackTask(activity));
                }
                return;
            }
            default:
        }
    }
}
