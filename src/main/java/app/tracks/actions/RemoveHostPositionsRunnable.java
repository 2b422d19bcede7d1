/*
 * Runs on the UI thread to drop rows from a QueueAdapterHost. It sorts the positions highest
 * first, hands them to removeSelectedItems, then removes the same indices from owner.items.
 * RemoveHostRowsAction posts it with mode 0 and RemoveQueueSelectionFromPlaylistTask with mode 1.
 * Any value other than 0 takes the default branch.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes rows through owner.removeSelectedItems and also from owner.items, in the order CollectionsKt.sortWith leaves
 * positions in.
 */
public final class RemoveHostPositionsRunnable implements Runnable {

    /**
     * Picks the branch in run. 0 adds a size check and a finishActMode call; any other value has
     * neither.
     */
    public final int mode;

    /**
     * Raw list of boxed Integer positions. It is sorted in place by run, so the creator's list is
     * reordered too.
     */
    public final ArrayList positions;

    public final QueueAdapterHost owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ArrayList positions = this.positions;
                QueueAdapterHost owner = this.owner;
                // checkNotNullParameter fails at once if either captured value is null, before any
                // row is touched.
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // In-place reverse sort. For example, [1, 4, 2] becomes [4, 2, 1], so removing 4
                // leaves indices 2 and 1 pointing at the same items as before.
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                owner.removeSelectedItems(positions);
                // Removing by index shifts later items down, so each position must still be valid
                // after the earlier removals. Mode 0 skips any position at or past the current
                // size.
                Iterator iterator = positions.iterator();
                while (iterator.hasNext()) {
                    // Unboxing to int makes items.remove pick remove(int), which removes by index
                    // rather than by value.
                    int pos = ((Number) iterator.next()).intValue();
                    if (owner.items.size() > pos) {
                        owner.items.remove(pos);
                    }
                }
                // Only mode 0 calls finishActMode() afterwards.
                owner.finishActMode();
                return;
            }
            default: {
                ArrayList positions = this.positions;
                QueueAdapterHost owner = this.owner;
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                owner.removeSelectedItems(positions);
                Iterator iterator = positions.iterator();
                while (iterator.hasNext()) {
                    int pos = ((Number) iterator.next()).intValue();
                    // Unlike mode 0 there is no size check here, so a position at or past the end
                    // makes remove throw IndexOutOfBoundsException.
                    owner.items.remove(pos);
                }
                return;
            }
        }
    }

    public RemoveHostPositionsRunnable(ArrayList positions, QueueAdapterHost owner, int mode) {
        this.mode = mode;
        this.positions = positions;
        this.owner = owner;
    }
}
