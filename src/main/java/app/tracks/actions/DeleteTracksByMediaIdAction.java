/*
 * Deletes a given list of tracks from a TracksAdapter, matching them to rows by MediaStore id
 * rather than by Track id. The row indexes and the bottom sheet go to TracksDeletedCallback.
 * TrackOperations.deleteTracks receives that callback together with the adapter's activity and the
 * full track list.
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
 * Finds each track's position in the adapter's tracks, then removes the tracks and
 * passes the positions and dialog to TracksDeletedCallback.
 */
public final class DeleteTracksByMediaIdAction extends Lambda implements Function0 {
   public final List<Track> tracks;
   public final TracksAdapter adapter;
   /**
    * Passed through untouched to the callback.
    */
   public final BottomSheetDialog dialog;

   public DeleteTracksByMediaIdAction(List<Track> tracks, TracksAdapter adapter, BottomSheetDialog dialog) {
      super(0);
      this.tracks = tracks;
      this.adapter = adapter;
      this.dialog = dialog;
   }

   @Override
   public Object invoke() {
      ArrayList<Integer> positions = new ArrayList<>();
      List<Track> tracks = this.tracks;
      TracksAdapter adapter = this.adapter;
      // A track missing from adapter.tracks is still passed to removeTracks but gets no position.
      for (Track track : tracks) {
         Iterator<Track> iterator = adapter.tracks.iterator();
         int index = 0;
         while (true) {
            if (iterator.hasNext()) {
               // Example: adapter MediaStore ids [30, 31, 32] and tracks with ids [32, 40] give
               // positions [2]. For 40 no row is found, index becomes -1 and nothing is added.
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
      // Positions keep the order of tracks and may be unsorted.
      TrackOperations.deleteTracks(owner.activity, tracks, new TracksDeletedCallback(owner, positions, dialog));
      return Unit.INSTANCE;
   }
}
