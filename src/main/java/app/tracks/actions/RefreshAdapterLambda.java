package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.tasks.TaskRunnable;

public final class RefreshAdapterLambda extends Lambda implements Function0 {
    public final SearchResultsAdapter adapter;
    public final ArrayList<Integer> selectedIds;

    public RefreshAdapterLambda(SearchResultsAdapter searchResultsAdapter, ArrayList<Integer> arrayList) {
        super(0);
        this.adapter = searchResultsAdapter;
        this.selectedIds = arrayList;
    }

    @Override
    public final Object invoke() {
        SearchResultsAdapter searchResultsAdapter = this.adapter;
        // Posts the refresh to the UI thread, so this can be invoked from any thread. It returns
        // before the refresh runs.
        searchResultsAdapter.activity.runOnUiThread(new TaskRunnable(this.selectedIds, searchResultsAdapter));
        return Unit.INSTANCE;
    }
}
