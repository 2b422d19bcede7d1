/*
 * Loads the current favourites list (playlist 1) and passes it, with the activity and one track,
 * to helpers.UiThreadStep, which runs through runOnUiThread.
 */
package app.ui.actions;

import java.util.List;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

public final class ToggleFavouriteTask extends Lambda implements Function0 {

    public ToggleFavouriteTask(TrackActivity trackActivity, Track track) {
        super(0);
        this.activity = trackActivity;
        this.track = track;
    }

    @Override
    public Object invoke() {
        // Reads the entries of playlist 1, then posts them together with the track to the UI
        // thread.
        List<Track> tracks = AppConfig.getPlaylistItemDao(this.activity).getByPlaylist(1);
        this.activity.runOnUiThread(new helpers.UiThreadStep(tracks, this.activity, this.track));
        return Unit.INSTANCE;
    }

    /**
     * invoke uses it twice: for the DAO lookup and to post to the UI thread.
     */
    public final TrackActivity activity;

    public final Track track;
}
