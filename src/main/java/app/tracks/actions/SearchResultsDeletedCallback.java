/*
 * Deletion callback for a SearchResultsAdapter that hands the stored selected ids and the adapter
 * to a TaskRunnable on the activity's UI thread.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.tasks.TaskRunnable;

public final class SearchResultsDeletedCallback extends Lambda implements Function0 {
    public final SearchResultsAdapter adapter;
    public final ArrayList<Integer> selectedIds;

    public SearchResultsDeletedCallback(SearchResultsAdapter adapter, ArrayList<Integer> selectedIds) {
        super(0);
        this.adapter = adapter;
        // The id list is kept by reference, not copied.
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        // Each invoke schedules another TaskRunnable with the same list.
        SearchResultsAdapter adapter = this.adapter;
        // Posts the refresh to the UI thread, so this can be invoked from any thread. It returns
        // before the refresh runs.
        adapter.activity.runOnUiThread(new TaskRunnable(this.selectedIds, adapter));
        return Unit.INSTANCE;
    }
}
