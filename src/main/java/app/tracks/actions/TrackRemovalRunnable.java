package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import app.playback.TrackOperations;

/**
 * The kind field picks the job. Kind 0 adds the items with positions and refreshes playlists; kind
 * 1 removes the given row positions.
 */
public final class TrackRemovalRunnable implements Runnable {
    public final int kind;
    public final ArrayList items;
    public final AlbumsTracksAdapter owner;

    /**
     * Passing the adapter first gives kind 0; passing the list first gives kind 1.
     */
    public TrackRemovalRunnable(AlbumsTracksAdapter trackAdapter, ArrayList trackArrayList) {
        this.kind = 0;
        owner = trackAdapter;
        items = trackArrayList;
    }

    public TrackRemovalRunnable(ArrayList trackArrayList, AlbumsTracksAdapter trackAdapter) {
        this.kind = 1;
        items = trackArrayList;
        owner = trackAdapter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AlbumsTracksAdapter trackAdapter = owner;
                ArrayList arrayList = items;
                TrackOperations.addTracksWithPosition(trackAdapter.activity, arrayList, new RefreshAlbumsTracksTask(trackAdapter));
                return;
            default:
                ArrayList positions = items;
                AlbumsTracksAdapter trackAdapter2 = owner;
                // Highest positions first, so earlier removals keep the later indexes valid
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                // Adapter rows are removed before the backing list, and both use the same sorted
                // positions.
                trackAdapter2.removeSelectedItems(positions);
                Iterator iterator = positions.iterator();

                while (iterator.hasNext()) {
                    int position = ((Number) iterator.next()).intValue();
                    // position is an int, so remove(int) drops by index rather than by value.
                    trackAdapter2.items.remove(position);
                }

                return;
        }
    }
}
