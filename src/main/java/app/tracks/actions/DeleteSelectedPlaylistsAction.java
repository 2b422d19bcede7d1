package app.tracks.actions;

/**
 * Deletes the selected playlists. ScanPlaylistFilesTask hands it to every file-scan callback.
 */
public final class DeleteSelectedPlaylistsAction extends x9.j_2 implements w9.a_2 {

    public final PlaylistsAdapter adapter;

    @Override
    public Object b() {
        PlaylistsAdapter.deleteSelectedPlaylists(adapter);
        return n9.k_2.a;
    }

    public DeleteSelectedPlaylistsAction(PlaylistsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }
}
