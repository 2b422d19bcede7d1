/*
 * A callback that refreshes the owning playlists adapter on the UI thread after a playlist save,
 * whatever id it receives.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Like PlaylistSavedListener, it ignores the int argument, but it passes 1 to RefreshPlaylistsRunnable on the
 * UI thread.
 */
public final class PlaylistSavedBroadcastListener extends Lambda implements Function1 {
    public final PlaylistsAdapter owner;

    public PlaylistSavedBroadcastListener(PlaylistsAdapter adapter) {
        super(1);
        this.owner = adapter;
    }

    @Override
    public Object invoke(Object playlistId) {
        ((Number) playlistId).intValue();
        PlaylistsAdapter adapter = this.owner;
        // The 1 passed here, instead of the 0 in PlaylistSavedListener, is the only difference
        // between the two classes.
        adapter.activity.runOnUiThread(new RefreshPlaylistsRunnable(adapter, 1));
        return Unit.INSTANCE;
    }
}
