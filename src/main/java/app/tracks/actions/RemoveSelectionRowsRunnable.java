/*
 * Trims a SelectionTracksAdapter after its selected rows are gone. It reverse-sorts the positions,
 * lets removeSelectedItems handle them and removes the same indices from tracks. It then empties
 * the selection, refreshes the list and tells a listening context that the selection is empty.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * SelectionTracksAdapter's rows gone after a delete (mode 1, SelectionDeletedCallback) or a removal from the
 * playlist (mode 2, RemoveSelectedFromPlaylistTask): drops them from the adapter and from its track list.
 */
public final class RemoveSelectionRowsRunnable implements Runnable {
    public final ArrayList<Integer> positions;
    public final SelectionTracksAdapter owner;
    public final int mode;

    public RemoveSelectionRowsRunnable(ArrayList<Integer> positions, SelectionTracksAdapter owner, int mode) {
        this.positions = positions;
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Highest first, so each removal leaves the positions still to go where they were.
        CollectionsKt.sortWith(positions, ComparisonsKt.reverseOrder());
        owner.removeSelectedItems(positions);
        // Unboxing gives an int, so remove(int) drops by index. An index past the end throws
        // IndexOutOfBoundsException, since there is no size check.
        for (int position : positions) {
            owner.tracks.remove(position);
        }
        // The removed rows leave the selection, and the selection screen's bar goes with them.
        owner.selectedIdList = new ArrayList<>();
        owner.selectedTrackList = new ArrayList<>();
        // Redraws every row after both the removals and the selection reset.
        owner.notifyDataSetChanged();
        // Only a context that implements OnSelectionChanged is told. It gets false and the new
        // empty list.
        if (owner.context instanceof SelectionTracksAdapter.OnSelectionChanged) {
            ((SelectionTracksAdapter.OnSelectionChanged) owner.context).onSelectionChanged(false, owner.selectedTrackList);
        }
    }
}
