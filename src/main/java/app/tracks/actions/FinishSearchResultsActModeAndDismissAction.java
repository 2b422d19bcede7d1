/*
 * Callback for the search results bottom sheet that ends the adapter's action mode and closes the
 * sheet in a single invoke, returning Unit.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FinishSearchResultsActModeAndDismissAction extends Lambda implements Function0 {
   public final SearchResultsAdapter adapter;
   /**
    * The sheet to close. It is held from construction until the callback runs.
    */
   public final BottomSheetDialog dialog;

   public FinishSearchResultsActModeAndDismissAction(SearchResultsAdapter adapter, BottomSheetDialog dialog) {
      super(0);
      this.adapter = adapter;
      this.dialog = dialog;
   }

   /**
    * The action mode ends before the dialog is dismissed. Both happen on the calling thread.
    */
   @Override
   public Object invoke() {
      adapter.finishActMode();
      dialog.dismiss();
      return Unit.INSTANCE;
   }
}
