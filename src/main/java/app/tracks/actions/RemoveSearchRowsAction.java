/*
 * Function0 for a SearchResultsAdapter that hands row removal and sheet handling to
 * helpers.UiThreadStep, which runs on the adapter's activity thread.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveSearchRowsAction extends Lambda implements Function0 {
    /**
     * Supplies the activity used to reach the UI thread, and is passed on to the step.
     */
    public final SearchResultsAdapter host;
    /**
     * Row positions passed to the step unchanged; the list is shared, not copied here.
     */
    public final ArrayList<Integer> positions;
    /**
     * Bottom sheet passed to the step together with the positions.
     */
    public final BottomSheetDialog sheet;

    public RemoveSearchRowsAction(SearchResultsAdapter adapter, ArrayList<Integer> positions, BottomSheetDialog sheet) {
        super(0);
        this.host = adapter;
        this.positions = positions;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        SearchResultsAdapter host = this.host;
        Activity context = host.activity;
        ArrayList<Integer> positions = this.positions;
        BottomSheetDialog sheet = this.sheet;
        // Positions, adapter and sheet go to a runnable posted with runOnUiThread. Their view and
        // dialog changes happen on the UI thread whichever thread calls invoke().
        context.runOnUiThread(new helpers.UiThreadStep(positions, host, sheet));
        // invoke returns once the step is queued or, when called on the UI thread, once the step
        // has run.
        return Unit.INSTANCE;
    }
}
