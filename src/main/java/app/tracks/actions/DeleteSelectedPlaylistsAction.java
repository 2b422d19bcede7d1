/*
 * Wraps PlaylistsAdapter.deleteSelectedPlaylists as a no-argument callback returning Unit, and
 * each call of invoke runs the deletion again.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes the selected playlists. ScanPlaylistFilesTask hands it to every file-scan callback.
 */
public final class DeleteSelectedPlaylistsAction extends Lambda implements Function0 {

    public final PlaylistsAdapter adapter;

    @Override
    public Object invoke() {
        PlaylistsAdapter.deleteSelectedPlaylists(adapter);
        return Unit.INSTANCE;
    }

    /**
     * super(0) gives the Kotlin Lambda an arity of zero, matching Function0.
     */
    public DeleteSelectedPlaylistsAction(PlaylistsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }
}
