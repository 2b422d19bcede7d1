/*
 * Task for one track in a TracksAdapter. It reads playlist 1 through the adapter's activity and
 * posts a helpers.UiThreadStep built from that list, the adapter and the track. Nothing is cached,
 * so each invoke() reads the playlist again.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;

public final class AddListTrackToFavouritesTask extends Lambda implements Function0 {

    /**
     * Supplies the activity used both as the DAO context and for runOnUiThread.
     */
    public final TracksAdapter adapter;

    public final Track track;

    @Override
    public Object invoke() {
        // Reads playlist 1 on the calling thread, then passes list, adapter and track to the UI
        // thread.
        List<Track> list = AppConfig.getPlaylistItemDao(this.adapter.activity).getByPlaylist(1);
        TracksAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        Track track = this.track;
        activity.runOnUiThread(new helpers.UiThreadStep(list, adapter, track));
        return Unit.INSTANCE;
    }

    public AddListTrackToFavouritesTask(TracksAdapter adapter, Track track) {
        super(0);
        this.adapter = adapter;
        this.track = track;
    }
}
