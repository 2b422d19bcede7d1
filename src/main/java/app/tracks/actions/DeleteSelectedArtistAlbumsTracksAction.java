/*
 * Zero-argument callback for deleting the selected entries in a mixed artist view of albums and
 * tracks. It finds the index of each selected Track by id and of each selected Album by id, adds
 * each album's tracks from AppConfig to the delete list, and then issues a single deleteTracks
 * whose callback receives all the indices.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import models.ListItem;
import app.playback.AppConfig;
import app.playback.TrackOperations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import models.Album;
import models.Track;
import kotlin.jvm.internal.Lambda;

/**
 * Finds the adapter positions of the selected tracks and albums and gathers every track to delete.
 * It then calls deleteTracks with RemoveArtistAlbumsRowsAction for those positions.
 */
public final class DeleteSelectedArtistAlbumsTracksAction extends Lambda implements Function0 {
  public final ArtistAlbumsTracksAdapter owner;

  public DeleteSelectedArtistAlbumsTracksAction(ArtistAlbumsTracksAdapter owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    ArtistAlbumsTracksAdapter adapter = owner;

    ArrayList<Integer> selectedIndices = new ArrayList<>();
    // This list is extended with album tracks further down, so the same object ends up holding
    // every track to delete.
    ArrayList<Track> tracks = owner.getSelectedTracks();
    for (Iterator trackIterator = tracks.iterator(); trackIterator.hasNext(); ) {
      Track track = (Track) trackIterator.next();
      Iterator<ListItem> itemIterator = adapter.items.iterator();

      // Linear search: trackIndex ends as the position of the first Track with a matching id, or -1.
      // Non-Track items still count. For example, items [Album, Track 7] give 1 for track 7.
      int trackIndex = 0;
      while (true) {
        if (itemIterator.hasNext()) {
          ListItem item = itemIterator.next();
          // An item is counted, not matched, when it is not a Track or when its id differs.
          if (!(item instanceof Track) || ((Track) item).getId() != track.getId()) {
            trackIndex++;
          } else {
            break;
          }
        } else {
          trackIndex = -1;
          break;
        }
      }

      // Items that aren't found are left out, not recorded as -1.
      if (trackIndex != -1) {
        selectedIndices.add(Integer.valueOf(trackIndex));
      }
    }
    // Album indices are appended after the track indices, so the list is grouped by kind and is
    // not sorted.
    Iterable iterable = adapter.getSelectedAlbums();
    for (Iterator albumIterator = iterable.iterator(); albumIterator.hasNext(); ) {
      Album album = (Album) albumIterator.next();
      Iterator<ListItem> albumItemIterator = adapter.items.iterator();

      // The same search, for Albums matched by id.
      int albumIndex = 0;
      while (true) {
        if (!albumItemIterator.hasNext()) {
          albumIndex = -1;
          break;
        }
        ListItem albumItem = albumItemIterator.next();
        // Non-Album items are skipped for matching but still advance albumIndex. For example,
        // items [Track, Album 2] give 1 for album 2.
        if ((albumItem instanceof Album)) {
          if (((Album) albumItem).id == album.id) {
            break;
          }
        }
        albumIndex++;
      }

      if (albumIndex != -1) {
        selectedIndices.add(albumIndex);
      }
      // The album's tracks are added whether or not the album row was found.
      ArrayList<Track> tracksForAlbum = AppConfig.getAlbumTracks(adapter.activity, album.id);
      // Album tracks are appended to the list from getSelectedTracks, so that list is changed in
      // place and the deletion covers them too.
      tracks.addAll(tracksForAlbum);
    }
    // A track selected on its own and also inside a selected album appears twice in tracks.
    TrackOperations.deleteTracks(adapter.activity, tracks, new RemoveArtistAlbumsRowsAction(
      adapter, selectedIndices
    ));
    return Unit.INSTANCE;
  }
}
