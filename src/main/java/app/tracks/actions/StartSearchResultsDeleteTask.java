/*
 * Wraps a SearchResultsAdapter in a Kotlin Function0. Only the adapter is captured, so
 * DeleteSelectedSearchResultsTask works on whatever the adapter holds when the executor runs it;
 * every invoke queues a new task.
 */
package app.tracks.actions;

import helpers.BackgroundExecutor;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Queues DeleteSelectedSearchResultsTask on BackgroundExecutor and returns immediately, so the search-list
 * scan and deletion run off the calling thread.
 */
public final class StartSearchResultsDeleteTask
extends Lambda
implements Function0 {
    public final SearchResultsAdapter owner;

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteSelectedSearchResultsTask(this.owner));
        return Unit.INSTANCE;
    }

    public StartSearchResultsDeleteTask(SearchResultsAdapter searchResultsAdapter) {
        super(0);
        this.owner = searchResultsAdapter;
    }
}
