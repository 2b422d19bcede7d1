/*
 * Bound to one search-results adapter for its whole life. invoke runs on the caller's thread,
 * closes action mode, then triggers a full redraw.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the search results' selected tracks were added to a playlist: ends the action mode
 * and redraws the rows. It always returns Unit.
 */
public final class RefreshAndNotifySearchResultsTask extends Lambda implements Function0 {
    /**
     * Set once in the constructor and used by every invoke.
     */
    public final SearchResultsAdapter owner;

    public RefreshAndNotifySearchResultsTask(SearchResultsAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.finishActMode();
        owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
