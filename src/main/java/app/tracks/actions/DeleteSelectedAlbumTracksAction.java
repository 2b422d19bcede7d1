/*
 * Zero-argument callback for the album-tracks screen. It reads the adapter's selection when
 * invoked, maps each selected track by media id to its index in listItems, and calls deleteTracks.
 * AlbumTracksDeletedCallback receives the positions.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import app.playback.TrackOperations;
import kotlin.jvm.internal.Lambda;
import models.ListItem;
import models.Track;
import kotlin.Unit;

/**
 * Looks up indices across the mixed items list, so positions are adapter positions that count
 * headers too.
 */
public final class DeleteSelectedAlbumTracksAction extends Lambda implements Function0 {
   /**
    * The selection and listItems are both read from this adapter during invoke.
    */
   public final AlbumTracksAdapter adapter;

   public DeleteSelectedAlbumTracksAction(AlbumTracksAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   @Override
   public Object invoke() {
      ArrayList<Integer> positions = new ArrayList<>();
      List<Track> selected = this.adapter.getSelectedTracks();
      AlbumTracksAdapter adapter = this.adapter;
      for (Track track : selected) {
         Iterator<ListItem> iterator = adapter.listItems.iterator();
         int index = 0;
         while (true) {
            if (iterator.hasNext()) {
               ListItem item = iterator.next();
               // Items that are not tracks never match but still move the index on.
               if (!(item instanceof Track && ((Track) item).getMediaStoreId() == track.getMediaStoreId())) {
                  index++;
                  continue;
               }
            } else {
               // A selected track missing from listItems gets -1 and is skipped below.
               index = -1;
            }
            if (index != -1) {
               positions.add(index);
            }
            break;
         }
      }
      AlbumTracksAdapter owner = this.adapter;
      // For example, with items [header, A, B] and B selected, positions is [2].
      TrackOperations.deleteTracks(owner.activity, selected, new AlbumTracksDeletedCallback(owner, positions));
      return Unit.INSTANCE;
   }
}
