/*
 * Runnable bound to a playlists adapter; its type picks how much of the refresh runs.
 */
package app.tracks.actions;

import adapters.BaseListAdapter;
import org.greenrobot.eventbus.EventBus;
import models.RefreshedEvent;

public final class RefreshPlaylistsRunnable implements Runnable {
   /**
    * A type of 0 means finishActMode only. Any other value, negatives included, also redraws the
    * rows and announces the change.
    */
   public final int type;
   public final PlaylistsAdapter adapter;

   public RefreshPlaylistsRunnable(PlaylistsAdapter adapter, int type) {
      this.type = type;
      this.adapter = adapter;
   }

   @Override
   public final void run() {
      // Type 0 only refreshes. Any other value also calls notifyDataSetChanged() and posts a RefreshedEvent for
      // subscribers.
      switch (type) {
         case 0: {
            BaseListAdapter adapter = this.adapter;
            adapter.finishActMode();
            return;
         }
         default: {
            PlaylistsAdapter adapter = this.adapter;
            adapter.finishActMode();
            adapter.notifyDataSetChanged();
            // A new RefreshedEvent is posted on every non-zero run, on the thread running this,
            // after the adapter has redrawn.
            EventBus.getDefault().post(new RefreshedEvent());
            return;
         }
      }
   }
}
