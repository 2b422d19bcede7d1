/*
 * Started by TracksAddToPlaylistAction through ensureBackgroundThread when the picked playlist
 * carries the favourites title. The list it fetches is a snapshot taken before the UI step runs.
 */
package app.ui.actions;

import java.util.ArrayList;
import java.util.List;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

/**
 * Reads the favourites (playlist 1) and hands them, together with the activity and the tracks to
 * add, to the UI thread.
 */
public final class TracksActivityAddToFavouritesTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The tracks to add, passed on unchanged. Unlike the other branch of
     * TracksAddToPlaylistAction, their ids and playlist ids are not reset.
     */
    public final TracksActivity activity;
    public final ArrayList<Track> tracks;


    public TracksActivityAddToFavouritesTask(TracksActivity activity, ArrayList<Track> tracks) {
        super(0);
        this.activity = activity;
        this.tracks = tracks;
    }

    @Override
    public Unit invoke() {
        // The database query runs on whichever thread calls invoke; only the follow-up work is
        // posted to the UI thread.
        List<Track> favourites = AppConfig.getPlaylistItemDao(this.activity).getByPlaylist(1);

        activity.runOnUiThread(new helpers.UiThreadStep(favourites, activity, tracks));
        return Unit.INSTANCE;
    }
}
