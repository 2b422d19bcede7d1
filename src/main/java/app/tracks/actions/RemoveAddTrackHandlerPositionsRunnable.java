/*
 * Runnable that deletes rows of an AddTrackHandler's tracks by index. Both modes sort the given
 * positions in descending order in place, pass them to recordPositions and then remove them in
 * that order. Mode 0 skips indices past the end and ends action mode. Any other mode removes every
 * index and leaves action mode as it is.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes rows from owner.tracks by index. Mode 0 skips out-of-range indices and calls refresh;
 * any other mode removes without checks and doesn't refresh.
 */
public final class RemoveAddTrackHandlerPositionsRunnable implements Runnable {
    public final ArrayList positions;

    public final AddTrackHandler owner;

    public final int mode;

    public RemoveAddTrackHandlerPositionsRunnable(ArrayList positions, AddTrackHandler owner, int mode) {
        this.mode = mode;
        this.positions = positions;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ArrayList positions = this.positions;
                AddTrackHandler owner = this.owner;
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // remove from the highest position down so earlier indices stay valid
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                owner.recordPositions(positions);

                for (Iterator iterator = positions.iterator(); iterator.hasNext(); ) {
                    int position = ((Number)iterator.next()).intValue();
                    // An index at or past the end is skipped, so stale positions don't throw.
                    if (owner.tracks.size() > position) {
                        // Duplicates pass here: [2,2] on a list of 3 removes index 2, and the
                        // second 2 then equals the new size and is skipped.
                        owner.tracks.remove(position);
                    }
                }

                // Action mode ends only in this branch.
                owner.finishActMode();
                return;
            }
            default: {
                ArrayList positions = this.positions;
                AddTrackHandler owner = this.owner;
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
                owner.recordPositions(positions);

                int position;
                // Every index must be below tracks.size(), as this branch has no bounds check.
                // intValue() makes remove pick the index overload, not remove(Object).
                for (Iterator iterator = positions.iterator(); iterator.hasNext(); owner.tracks.remove(position)) {
                    position = ((Number) iterator.next()).intValue();
                }
                return;
            }
        }

    }
}
