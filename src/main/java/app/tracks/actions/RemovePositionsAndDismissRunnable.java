/*
 * Runs on the UI thread after a removal confirmed from a bottom sheet. It sorts positions highest
 * first, passes them to recordPositions, drops those indices from the adapter's items, calls
 * finishActMode and dismisses the sheet. RemoveRowsAndDismissTask posts it with mode 0 and
 * RemoveRowsAndDismissAction with mode 1.
 */
package app.tracks.actions;

import app.comparators.ReverseNaturalOrder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Removes the given positions from the adapter's items, refreshes, then dismisses the dialog. Both
 * mode branches run the same steps in the same order.
 */
public final class RemovePositionsAndDismissRunnable implements Runnable {
    public final int mode;
    /**
     * Boxed Integer positions. run sorts the list in place, so the creator's list is reordered
     * too.
     */
    public final ArrayList positions;
    public final QueueAdapterHost adapter;
    /**
     * The sheet dismissed as the last step of run.
     */
    public final BottomSheetDialog dialog;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ArrayList<Integer> positions = this.positions;
                QueueAdapterHost adapter = this.adapter;
                BottomSheetDialog dialog = this.dialog;
                // Each check fails at once on a null captured value, so nothing is removed and the
                // dialog stays open.
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Removing by index is only correct from the highest position down. Removing a
                // lower one first shifts every later item, e.g. removing 2 then 5 would drop the
                // item that was at 6.
                CollectionsKt.sortWith(positions, ReverseNaturalOrder.INSTANCE);
                // recordPositions gets the sorted list before any item is removed.
                adapter.recordPositions(positions);
                // Worked case: items of size 4 with positions [1, 6, 3] sort to [6, 3, 1].
                // Position 6 is skipped, then 3 and 1 are removed, leaving size 2. The loop
                // unboxes each Integer, so remove(int) removes by index.
                for (Integer boxed : positions) {
                    int position = boxed.intValue();
                    // A position at or past the current size is skipped instead of throwing.
                    if (adapter.items.size() > position) {
                        adapter.items.remove(position);
                    }
                }
                // Runs even when every position was skipped as out of range.
                adapter.finishActMode();
                // The dialog closes only after the items are changed and refreshed.
                dialog.dismiss();
                return;
            }
            default: {
                ArrayList<Integer> positions = this.positions;
                QueueAdapterHost adapter = this.adapter;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(positions, "$positions");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Same highest-first rule as in mode 0.
                CollectionsKt.sortWith(positions, ReverseNaturalOrder.INSTANCE);
                adapter.recordPositions(positions);
                Iterator iterator = positions.iterator();
                while (iterator.hasNext()) {
                    // Unboxed through Number, so items.remove resolves to remove(int) and removes
                    // by index.
                    int position = ((Number) iterator.next()).intValue();
                    if (adapter.items.size() > position) {
                        adapter.items.remove(position);
                    }
                }
                adapter.finishActMode();
                // As in mode 0, the sheet is dismissed only after items and the action mode are
                // updated.
                dialog.dismiss();
                return;
            }
        }
    }

    public RemovePositionsAndDismissRunnable(ArrayList positions, QueueAdapterHost adapter, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.positions = positions;
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
