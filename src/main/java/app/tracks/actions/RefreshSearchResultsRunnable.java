/*
 * Runnable that redraws a search-results adapter; it holds only the adapter and an int mode.
 */
package app.tracks.actions;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls owner.notifyDataSetChanged() on whatever thread runs it. All mode values do the same, so callers decide the
 * thread by how they post it.
 */
public final class RefreshSearchResultsRunnable implements Runnable {
    /**
     * The switch reads it, but 0, 1 and every other value reach the same body, so it changes
     * nothing observable.
     */
    public final int mode;
    public final SearchResultsAdapter owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                RecyclerView.Adapter adapter = this.owner;
                // A null owner throws from this check, before notifyDataSetChanged.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Rebinds every row; no range is passed, so the whole list is treated as changed.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                RecyclerView.Adapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                RecyclerView.Adapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public RefreshSearchResultsRunnable(SearchResultsAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
