/*
 * Zero-argument callback for deleting the selected artists. Each artist found by id in the host's
 * items contributes an index. Every track of every album returned for the artist is gathered, and
 * the DAO delete runs with the artist's id. After the loop, one deleteTracks call removes the
 * gathered tracks and passes the indices to RemoveArtistRowsAction.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;

import app.playback.AppConfig;
import app.playback.TrackOperations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Album;
import models.Artist;
import models.Track;

/**
 * For each item from getVisibleItems, this records its position in the host's artists, deletes its
 * artist entry and gathers its albums' tracks. All gathered tracks are then deleted in one call.
 */
public final class DeleteSelectedArtistsAction extends Lambda implements Function0 {
    public final ArtistsAdapter host;

    public DeleteSelectedArtistsAction(ArtistsAdapter host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        // The selection is read once, when invoke runs.
        Iterable selectedArtists = this.host.getSelectedArtists();
        ArrayList<Track> tracksToDelete = new ArrayList<>();
        ArtistsAdapter owner = this.host;
        for (Artist selectedArtist : (Iterable<Artist>) selectedArtists) {
            Iterator<Artist> iterator = owner.items.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                // Artists are matched by id. Only the first match is used, and a missing one adds
                // no position.
                if (iterator.next().id == selectedArtist.id) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                positions.add(index);
            }

            // Tracks are gathered across all of the artist's albums. An artist with no albums adds
            // no tracks but can still add a position.
            for (Album album : AppConfig.getArtistAlbums(owner.activity, selectedArtist)) {
                tracksToDelete.addAll(AppConfig.getAlbumTracks(owner.activity, album.id));
            }
            // The artist entry is removed before its tracks are physically deleted further down.
            AppConfig.getAlbumDao(owner.activity).deleteAlbum(selectedArtist.id);
        }

        // When no tracks were gathered, deleteTracks still receives an empty list along with the
        // collected positions.
        TrackOperations.deleteTracks(owner.activity, tracksToDelete, new RemoveArtistRowsAction(owner, positions));
        return Unit.INSTANCE;
    }
}
