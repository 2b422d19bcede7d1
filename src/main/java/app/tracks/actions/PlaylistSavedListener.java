/*
 * A per-adapter callback for a saved playlist. The argument must be numeric, and each call posts
 * RefreshPlaylistsRunnable with 0 so the adapter is refreshed on the UI thread.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistSavedListener extends Lambda implements Function1 {
    /**
     * The adapter whose activity runs the refresh and which the runnable receives.
     */
    public final PlaylistsAdapter owner;

    public PlaylistSavedListener(PlaylistsAdapter adapter) {
        super(1);
        this.owner = adapter;
    }

    /**
     * The int argument is only cast. Every call reloads the owner on the UI thread, passing 0 to
     * RefreshPlaylistsRunnable.
     */
    @Override
    public Object invoke(Object playlistId) {
        ((Number) playlistId).intValue();
        PlaylistsAdapter adapter = this.owner;
        adapter.activity.runOnUiThread(new RefreshPlaylistsRunnable(adapter, 0));
        return Unit.INSTANCE;
    }
}
