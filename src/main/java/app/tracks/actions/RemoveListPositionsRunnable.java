/*
 * Same two-branch removal as RemoveHostPositionsRunnable, but it works on a TracksAdapter and its
 * tracks list. The positions list is sorted in place before removeSelectedItems sees it, so the
 * adapter and the list are trimmed in the same highest-first order. RemoveListRowsAction posts it
 * with mode 0.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes rows by index from the adapter and then from its track list. Mode 0 also ends selection
 * mode.
 */
public final class RemoveListPositionsRunnable implements Runnable {
    /**
     * 0 takes the size-checked branch that ends with finishActMode; any other value takes the
     * default branch.
     */
    public final int mode;
    /**
     * Raw list of boxed Integer positions, shared with the caller and reordered by run.
     */
    public final ArrayList positions;
    public final TracksAdapter owner;

    public RemoveListPositionsRunnable(ArrayList positions, TracksAdapter owner, int mode) {
        this.mode = mode;
        this.positions = positions;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0: {
                ArrayList positions = this.positions;
                TracksAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Sorted in reverse so that removing one index does not shift the next ones.
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                // removeSelectedItems gets the already sorted list before tracks changes. For
                // example, [0, 3, 1] arrives as [3, 1, 0].
                owner.removeSelectedItems(positions);
                Iterator iterator = positions.iterator();
                while (iterator.hasNext()) {
                    // The value is unboxed so remove(int) drops by index rather than calling
                    // remove(Object).
                    int position = ((Number) iterator.next()).intValue();
                    // Indexes beyond the current size are skipped instead of throwing.
                    if (owner.tracks.size() > position) {
                        owner.tracks.remove(position);
                    }
                }

                // Runs after every position has been handled, even if some were skipped as out of
                // range.
                owner.finishActMode();
                return;
            }

            default: {
                ArrayList positions = this.positions;
                TracksAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Same in-place reverse sort as mode 0, so the caller's list is reordered in this
                // branch as well.
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                owner.removeSelectedItems(positions);
                Iterator iterator = positions.iterator();
                while (iterator.hasNext()) {
                    int position = ((Number) iterator.next()).intValue();
                    // No bounds check here, so an index past the end throws
                    // IndexOutOfBoundsException.
                    owner.tracks.remove(position);
                }
                return;
            }
        }

    }
}
