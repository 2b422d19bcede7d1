/*
 * Wraps SearchResultsAdapter.finishActMode as a Kotlin () -> Unit callback, and invoke makes that
 * one call per run.
 */
package app.tracks.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Ends the search results adapter's action mode. Unit is returned to satisfy Function0.
 */
public final class FinishSearchResultsActModeAction extends Lambda implements Function0 {
   public final SearchResultsAdapter adapter;

   /**
    * super(0) sets the Lambda arity to zero.
    */
   public FinishSearchResultsActModeAction(SearchResultsAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   @Override
   public Object invoke() {
      adapter.finishActMode();
      return Unit.INSTANCE;
   }
}
