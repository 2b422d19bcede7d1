package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import helpers.BackgroundExecutor;

public final class ConfirmDeleteHandler extends x9.j_2 implements w9.l_2 {

    public final PlaylistsAdapter presenter;

    @Override
    public Object i(Object confirmed) {
        boolean deleteFiles = ((Boolean) confirmed).booleanValue();
        Iterable selectedIds = presenter.selectedKeys;
        // Copies the selected ids now, so the background task works on the selection as it was
        // confirmed.
        ArrayList<Integer> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedIds, 10));
        Iterator iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            ids.add(Integer.valueOf(((Number) iterator.next()).intValue()));
        }
        // true hands deletion to ScanPlaylistFilesTask after the file scans. false deletes the
        // playlists straight away.
        if (deleteFiles) {
            BackgroundExecutor.execute(new ScanPlaylistFilesTask(presenter, ids));
        } else {
            PlaylistsAdapter.deleteSelectedPlaylists(presenter);
        }
        return n9.k_2.a;
    }

    public ConfirmDeleteHandler(PlaylistsAdapter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
