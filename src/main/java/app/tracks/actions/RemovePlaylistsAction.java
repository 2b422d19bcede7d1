/*
 * Deletes playlists through AppConfig, has the adapter record the removed positions on the UI
 * thread, and posts an event when the adapter holds no playlists. All three fields are set once in
 * the constructor and read in invoke.
 */
package app.tracks.actions;

import events.EventFactory;
import models.Playlist;
import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Deletes the given playlists through AppConfig.removePlaylists off the UI thread, then posts
 * recordPositions to the UI thread.
 */
public final class RemovePlaylistsAction extends Lambda implements Function0 {
    public final PlaylistsAdapter adapter;
    public final ArrayList<Playlist> playlists;
    public final ArrayList<Integer> positions;

    public RemovePlaylistsAction(final PlaylistsAdapter adapter, final ArrayList<Playlist> playlists, final ArrayList<Integer> positions) {
        super(0);
        this.adapter = adapter;
        this.playlists = playlists;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        AppConfig.removePlaylists(this.adapter.activity, this.playlists);
        // runOnUiThread runs the runnable at once when invoke is already on the UI thread and
        // queues it otherwise. Whether recordPositions has run before the isEmpty check below
        // therefore depends on the calling thread.
        adapter.activity.runOnUiThread(new RecordPositionsRunnable(adapter, this.positions, 0));
        // An event is posted only when the adapter's playlists list is empty at this point.
        if (adapter.playlists.isEmpty()) {
            EventPoster.post(EventFactory.create());
        }
        return Unit.INSTANCE;
    }
}
