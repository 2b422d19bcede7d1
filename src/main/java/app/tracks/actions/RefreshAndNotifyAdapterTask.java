/*
 * No-argument callback that ends the given adapter's action mode and then redraws all of its rows.
 * It accepts any BaseListAdapter.
 */
package app.tracks.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshAndNotifyAdapterTask extends Lambda implements Function0 {
   public final adapters.BaseListAdapter adapter;

   public RefreshAndNotifyAdapterTask(adapters.BaseListAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   /**
    * Refreshes the playlist tracks adapter first, then calls notifyDataSetChanged() on it.
    */
   @Override
   public Object invoke() {
      // finishActMode, not a data reload, is the step that runs before the redraw.
      adapter.finishActMode();
      adapter.notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
