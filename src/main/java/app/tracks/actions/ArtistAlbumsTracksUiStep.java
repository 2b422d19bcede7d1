/*
 * Runnable that does one of two follow-up jobs for the artist's albums-and-tracks adapter, chosen
 * by the constructor's argument order. Kind 0 passes tracks to
 * TrackOperations.addTracksToChosenPlaylist, with a refresh task chained on. Kind 1 sorts row
 * positions in descending order, tells the adapter to remove those rows, and then deletes the same
 * indexes from the adapter's items list.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import app.playback.TrackOperations;

/**
 * The kind field picks the job. Kind 0 adds the items to a chosen playlist and refreshes; kind
 * 1 removes the given row positions.
 */
public final class ArtistAlbumsTracksUiStep implements Runnable {
    /**
     * Fixed at construction; only the order of the constructor arguments sets it.
     */
    public final int kind;
    /**
     * Raw list: it holds Track objects in kind 0 and Integer positions in kind 1.
     */
    public final ArrayList items;
    public final ArtistAlbumsTracksAdapter owner;

    /**
     * Passing the adapter first gives kind 0; passing the list first gives kind 1.
     */
    public ArtistAlbumsTracksUiStep(ArtistAlbumsTracksAdapter adapter, ArrayList items) {
        this.kind = 0;
        owner = adapter;
        this.items = items;
    }

    public ArtistAlbumsTracksUiStep(ArrayList items, ArtistAlbumsTracksAdapter adapter) {
        this.kind = 1;
        this.items = items;
        owner = adapter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArtistAlbumsTracksAdapter adapter = owner;
                ArrayList tracks = items;
                // RefreshAndNotifyArtistAlbumsTracksTask is handed over as the follow-up for once
                // tracks are added to the chosen playlist.
                TrackOperations.addTracksToChosenPlaylist(adapter.activity, tracks, new RefreshAndNotifyArtistAlbumsTracksTask(adapter));
                return;
            // Any kind other than 0 takes this path, though only 0 and 1 are ever set.
            default:
                ArrayList positions = items;
                ArtistAlbumsTracksAdapter host = owner;
                // Highest positions first, so earlier removals keep the later indexes valid
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                // Adapter rows are removed before the backing list, and both use the same sorted
                // positions.
                host.removeSelectedItems(positions);
                // The same positions list, now sorted in place, drives the removal from items.
                Iterator iterator = positions.iterator();

                while (iterator.hasNext()) {
                    // Example: positions 2, 7 and 4 become 7, 4, 2, so removing index 7 first
                    // leaves indexes 4 and 2 pointing at the same items. Each position must be a
                    // valid index of items, or remove throws IndexOutOfBoundsException.
                    int position = ((Number) iterator.next()).intValue();
                    // position is an int, so remove(int) drops by index rather than by value.
                    host.items.remove(position);
                }

                return;
        }
    }
}
