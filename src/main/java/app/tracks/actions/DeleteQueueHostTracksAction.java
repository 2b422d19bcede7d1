/*
 * Runs as a zero-argument callback, for example after a delete is confirmed from a dialog. It maps
 * each given track to its index in QueueAdapterHost.tracks, and then calls deleteTracks.
 * RemoveRowsAndDismissAction receives the indices and the dialog.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import app.playback.TrackOperations;
import kotlin.jvm.internal.Lambda;
import models.Track;
import kotlin.Unit;

/**
 * Finds where each given track sits in the queue adapter's tracks, then removes the tracks with a
 * callback that carries those positions and the dialog.
 */
public final class DeleteQueueHostTracksAction extends Lambda implements Function0 {
   public final List<Track> tracks;
   public final QueueAdapterHost adapter;
   /**
    * The dialog is never used here. It only reaches RemoveRowsAndDismissAction.
    */
   public final BottomSheetDialog dialog;

   public DeleteQueueHostTracksAction(List<Track> tracks, QueueAdapterHost adapter, BottomSheetDialog dialog) {
      super(0);
      this.tracks = tracks;
      this.adapter = adapter;
      this.dialog = dialog;
   }

   @Override
   public Object invoke() {
      ArrayList<Integer> positions = new ArrayList<>();
      List<Track> tracks = this.tracks;
      QueueAdapterHost adapter = this.adapter;
      // The first entry with the same MediaStore id wins. A missing track adds no index, and
      // duplicate tracks map to the same index.
      for (Track track : tracks) {
         Iterator<Track> iterator = adapter.tracks.iterator();
         int index = 0;
         while (true) {
            if (iterator.hasNext()) {
               // This compares getMediaStoreId rather than getId. For example, in [m3, m7] a track
               // with media id 7 gets index 1.
               if (iterator.next().getMediaStoreId() != track.getMediaStoreId()) {
                  index++;
                  continue;
               }
            } else {
               index = -1;
            }
            if (index != -1) {
               positions.add(index);
            }
            break;
         }
      }
      // The positions are computed before deleteTracks runs, so they index adapter.tracks as it
      // was before the delete.
      QueueAdapterHost owner = this.adapter;
      // Positions follow the order of tracks, not ascending order.
      TrackOperations.deleteTracks(owner.activity, tracks, new RemoveRowsAndDismissAction(owner, positions, dialog));
      return Unit.INSTANCE;
   }
}
