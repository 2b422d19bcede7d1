/*
 * Runnable that rebinds every row of an artist-albums-tracks adapter on whatever thread runs it.
 */
package app.tracks.actions;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every type value runs the same call, so type does not change what happens.
 */
public final class RefreshArtistAlbumsTracksRunnable implements Runnable {
   /**
    * Only tells callers apart; the switch reads it, but every branch is the same.
    */
   public final int type;
   public final ArtistAlbumsTracksAdapter adapter;

   public RefreshArtistAlbumsTracksRunnable(ArtistAlbumsTracksAdapter adapter, int type) {
      this.type = type;
      this.adapter = adapter;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0: {
            // No null check runs first, so a null adapter fails at the call itself with
            // NullPointerException.
            RecyclerView.Adapter adapter = this.adapter;
            adapter.notifyDataSetChanged();
            return;
         }
         case 1: {
            RecyclerView.Adapter adapter = this.adapter;
            adapter.notifyDataSetChanged();
            return;
         }
         default: {
            RecyclerView.Adapter adapter = this.adapter;
            adapter.notifyDataSetChanged();
            return;
         }
      }
   }
}
