package app.tracks.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Refreshes the songs list adapter. Unit is returned to satisfy Function0.
 */
public final class RefreshSearchResultsAction extends Lambda implements Function0 {
   public final SearchResultsAdapter adapter;

   public RefreshSearchResultsAction(SearchResultsAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   @Override
   public Object invoke() {
      adapter.finishActMode();
      return Unit.INSTANCE;
   }
}
