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
    public final ArrayList positions;
    public final QueueAdapterHost adapter;
    public final BottomSheetDialog dialog;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ArrayList<Integer> arrayList = this.positions;
                QueueAdapterHost queueAdapterHost = this.adapter;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(arrayList, "$positions");
                Intrinsics.checkNotNullParameter(queueAdapterHost, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Removing by index is only correct from the highest position down. Removing a
                // lower one first shifts every later item, e.g. removing 2 then 5 would drop the
                // item that was at 6.
                CollectionsKt.sortWith(arrayList, ReverseNaturalOrder.INSTANCE);
                // recordPositions gets the sorted list before any item is removed.
                queueAdapterHost.recordPositions(arrayList);
                for (Integer num : arrayList) {
                    int intValue = num.intValue();
                    // A position at or past the current size is skipped instead of throwing.
                    if (queueAdapterHost.items.size() > intValue) {
                        queueAdapterHost.items.remove(intValue);
                    }
                }
                queueAdapterHost.refresh();
                // The dialog closes only after the items are changed and refreshed.
                dialog.dismiss();
                return;
            }
            default: {
                ArrayList<Integer> arrayList = this.positions;
                QueueAdapterHost queueAdapterHost = this.adapter;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(arrayList, "$positions");
                Intrinsics.checkNotNullParameter(queueAdapterHost, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Same highest-first rule as in mode 0.
                CollectionsKt.sortWith(arrayList, ReverseNaturalOrder.INSTANCE);
                queueAdapterHost.recordPositions(arrayList);
                Iterator iterator2 = arrayList.iterator();
                while (iterator2.hasNext()) {
                    int intValue = ((Number) iterator2.next()).intValue();
                    if (queueAdapterHost.items.size() > intValue) {
                        queueAdapterHost.items.remove(intValue);
                    }
                }
                queueAdapterHost.refresh();
                dialog.dismiss();
                return;
            }
        }
    }

    public RemovePositionsAndDismissRunnable(ArrayList arrayList, QueueAdapterHost queueAdapterHost, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.positions = arrayList;
        this.adapter = queueAdapterHost;
        this.dialog = dialog;
    }
}
