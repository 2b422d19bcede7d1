/*
 * Deletes the tracks selected in a TracksAdapter and passes the rows they held to
 * RemoveListRowsAction as the deletion callback. Matching is by MediaStore id against
 * adapter.tracks. invoke builds the whole index list before calling TrackOperations.deleteTracks
 * with the adapter's activity.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import app.playback.TrackOperations;
import kotlin.jvm.internal.Lambda;
import models.Track;
import kotlin.Unit;

/**
 * Finds where each selected track sits in adapter.tracks, then deletes the selection.
 */
public final class DeleteSelectedTracksAction extends Lambda implements Function0 {
   /**
    * Supplies the selection, the searched list and the activity, all read when invoke runs.
    */
   public final TracksAdapter adapter;

   public DeleteSelectedTracksAction(TracksAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   @Override
   public Object invoke() {
      ArrayList<Integer> positions = new ArrayList<>();
      List<Track> selected = this.adapter.getSelectedTracks();
      TracksAdapter adapter = this.adapter;
      // Each track takes the index of the first entry with the same MediaStore id. A track that is
      // not found adds no position, so positions can be shorter than selected.
      for (Track track : selected) {
         Iterator<Track> iterator = adapter.tracks.iterator();
         int index = 0;
         while (true) {
            if (iterator.hasNext()) {
               // Every selected track restarts the scan at index 0. Example: tracks with
               // MediaStore ids [2, 8, 5] and selected ids [5, 2] give positions [2, 0], which are
               // in selection order and unsorted.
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
      TracksAdapter owner = this.adapter;
      // Positions are worked out before deletion, so they refer to the list as it was.
      TrackOperations.deleteTracks(owner.activity, selected, new RemoveListRowsAction(owner, positions));
      return Unit.INSTANCE;
   }
}
