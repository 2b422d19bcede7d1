package app.tracks.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshAndNotifyAdapterTask extends Lambda implements Function0 {
   public final adapters.BaseFolderAdapter adapter;

   public RefreshAndNotifyAdapterTask(adapters.BaseFolderAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   /**
    * Refreshes the playlist tracks adapter first, then calls notifyDataSetChanged() on it.
    */
   @Override
   public Object invoke() {
      adapter.refresh();
      adapter.notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
