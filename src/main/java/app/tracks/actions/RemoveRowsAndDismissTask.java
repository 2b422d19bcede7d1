/*
 * Holds an adapter, row positions and a bottom sheet. On invoke, it posts a
 * RemovePositionsAndDismissRunnable built from them.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Moves the removal onto the UI thread, since it changes the adapter's items and dismisses the
 * dialog. It always uses mode 0.
 */
public final class RemoveRowsAndDismissTask extends Lambda implements Function0 {
    public final QueueAdapterHost adapter;
    public final ArrayList<Integer> positions;
    public final BottomSheetDialog dialog;

    public RemoveRowsAndDismissTask(QueueAdapterHost adapter, ArrayList<Integer> positions, BottomSheetDialog dialog) {
        super(0);
        this.adapter = adapter;
        this.positions = positions;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // Both modes of the runnable run the same steps, so mode 0 here behaves like
        // RemoveRowsAndDismissAction's mode 1. The positions list is shared, so the runnable's
        // in-place sort also reorders it for whoever built this task.
        this.adapter.activity.runOnUiThread(new RemovePositionsAndDismissRunnable(this.positions, this.adapter, this.dialog, 0));
        return Unit.INSTANCE;
    }
}
