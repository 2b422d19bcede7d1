package app.ui.listener;

import models.Track;
import app.playback.AppConfig;
import app.ui.actions2.QueueManager;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;
import playback.dao.PlaylistItemDao;

/**
 * Requeues the given track only when it is the one MusicService currently holds, matched by id.
 */
public final class RequeueCurrentTrackLambda extends x9.j_2 implements w9.a_2 {

    public final Track track;
    public final SelectionActivity activity;

    @Override
    public Object b() {

        long trackId = this.track.getId();

        Track current = MusicService.currentTrack;

        if (current != null && trackId == current.getId()) {

            PlaylistItemDao dao = AppConfig.playlistItemDao(this.activity);

            QueueManager.enqueue(MusicService.currentTrack, dao, 1);

            try {

                // currentTrack is a static field and is read again here, hence the second null
                // check. A failure goes to ResultKt.createFailure.
                Track track = MusicService.currentTrack;

                if (track != null) {

                    track.setIndex(1);
                }
            } catch (Throwable e) {

                kotlin.ResultKt.createFailure(e);
            }
        }

        return n9.k_2.a;
    }

    public RequeueCurrentTrackLambda(Track track, SelectionActivity activity) {
        super(0);
        this.track = track;
        this.activity = activity;
    }
}
