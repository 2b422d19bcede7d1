package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes the selected playlists. ScanAlbumFilesTask hands it to every file-scan callback.
 */
public final class RefreshTask2 extends Lambda implements Function0 {

    public final PlaylistsAdapter presenter;

    @Override
    public Object invoke() {
        PlaylistsAdapter.deleteSelectedPlaylists(presenter);
        return Unit.INSTANCE;
    }

    public RefreshTask2(PlaylistsAdapter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
