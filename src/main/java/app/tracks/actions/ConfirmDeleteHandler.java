/*
 * Acts on the answer to a playlist delete prompt. It copies the adapter's selected keys into a new
 * list of Integer ids. A true answer sends those ids to ScanPlaylistFilesTask on a background
 * executor, and a false answer makes the adapter delete its selected playlists at once.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteHandler extends Lambda implements Function1 {

    public final PlaylistsAdapter adapter;

    @Override
    public Object invoke(Object confirmed) {
        boolean deleteFiles = ((Boolean) confirmed).booleanValue();
        Iterable selectedIds = adapter.selectedKeys;
        // The list is sized to the selection when it is a Collection, and to 10 otherwise.
        ArrayList<Integer> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedIds, 10));
        Iterator iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            ids.add(Integer.valueOf(((Number) iterator.next()).intValue()));
        }
        // true hands deletion to ScanPlaylistFilesTask after the file scans. false deletes the
        // playlists straight away.
        if (deleteFiles) {
            // The task gets the copied list, so later changes to selectedKeys do not change the
            // ids it sees.
            BackgroundExecutor.execute(new ScanPlaylistFilesTask(adapter, ids));
        } else {
            PlaylistsAdapter.deleteSelectedPlaylists(adapter);
        }
        return Unit.INSTANCE;
    }

    public ConfirmDeleteHandler(PlaylistsAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
