/*
 * Compares ids, not objects, so a different Track instance that has the same id as
 * MusicService.currentTrack still counts. Nothing is stored while no track is current.
 */
package app.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.FavouriteMark;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;
import playback.dao.PlaylistItemDao;

/**
 * Marks the given track as a favourite only when it is the one MusicService currently holds,
 * matched by id.
 */
public final class MarkCurrentTrackFavouriteLambda extends Lambda implements Function0 {

    public final Track track;
    public final SelectionActivity activity;

    @Override
    public Object invoke() {

        long trackId = this.track.getId();

        Track current = MusicService.currentTrack;

        // E.g. track id 42 with current id 42 stores the mark; a current id of 7, or no current
        // track, does nothing.
        if (current != null && trackId == current.getId()) {

            PlaylistItemDao dao = AppConfig.getPlaylistItemDao(this.activity);

            // store and the later setIndex both read the static field afresh rather than current.
            // The DAO call runs on whatever thread invokes this lambda.
            FavouriteMark.store(MusicService.currentTrack, dao, 1);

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

        return Unit.INSTANCE;
    }

    public MarkCurrentTrackFavouriteLambda(Track track, SelectionActivity activity) {
        super(0);
        this.track = track;
        this.activity = activity;
    }
}
