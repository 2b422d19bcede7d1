/*
 * The save step for non-favourites playlists. TracksAddToPlaylistAction starts it after rewriting
 * each track's id and playlist id. It writes the batch through the DAO obtained with the held
 * activity, then posts a library refresh on the default EventBus.
 */
package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

import models.Track;

/**
 * Inserts the tracks and posts a refresh event, but never calls FavouriteMark.store, so the
 * playing track's mark is left as it is.
 */
public final class TracksSaveTracksTask extends Lambda implements Function0 {
    public final TracksActivity activity;
    public final ArrayList<Track> tracks;

    public TracksSaveTracksTask(TracksActivity tracksActivity, ArrayList<Track> tracks) {
        super(0);
        this.activity = tracksActivity;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        TracksActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<Track> tracks = this.tracks;
        // A null context or tracks list throws before anything is written.
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // The insert comes first and the refresh second, so a listener that reloads on the event
        // finds the new rows.
        AppConfig.getPlaylistItemDao(context).insertAll(tracks);
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());

        return Unit.INSTANCE;
    }
}
