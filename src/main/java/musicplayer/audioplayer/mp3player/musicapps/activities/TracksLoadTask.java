/*
 * Zero-argument task that TracksLoadLauncher hands to BackgroundExecutor; its only output is the
 * list it writes into the ObjectRef shared with the activity, so the result shows up through
 * tracksRef.element only after invoke has run.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import java.util.ArrayList;
import java.util.List;

import app.playback.AppConfig;

import playback.dao.PlaylistItemDao;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import models.Track;

public final class TracksLoadTask extends Lambda<Unit> implements Function0<Unit> {

    public final TracksActivity activity;
    public final ObjectRef<List<Track>> tracksRef;
    public final String searchKey;

    public TracksLoadTask(ObjectRef<List<Track>> tracksRef, TracksActivity activity, String searchKey) {
        super(0);
        this.tracksRef = tracksRef;
        this.activity = activity;
        this.searchKey = searchKey;
    }

    // While no tracks are loaded yet, stores the loaded tracks in the tracks table and
    // then reads the tracks matching the search key back into `tracksRef`.
    @Override
    public Unit invoke() {
        // A non-empty list skips all work, so reruns do nothing once tracks are present.
        if (this.tracksRef.element.isEmpty()) {
            ArrayList<Track> deviceSongs = AppConfig.loadTracks(this.activity);
            // The insert comes before the search, so findByName runs only after the loaded tracks
            // have been stored.
            AppConfig.getPlaylistItemDao(this.activity).insertAll(deviceSongs);
            PlaylistItemDao dao = AppConfig.getPlaylistItemDao(this.activity);
            String key = this.searchKey;
            // A null search key throws NullPointerException here, after the insert has already
            // run.
            Intrinsics.checkNotNull(key);
            this.tracksRef.element = dao.findByName(key);
        }
        return Unit.INSTANCE;
    }
}
