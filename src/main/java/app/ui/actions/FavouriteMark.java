/*
 * A static helper used by AlbumsSaveTracksTask. Through updatePosition, store writes index into
 * the row whose id equals the track's id.
 */
package app.ui.actions;

import models.Track;

import playback.dao.PlaylistItemDao;

/** Sets the current track's favourite mark (track_index: 1 in favourites, 0 not) on its stored row. */
public final class FavouriteMark {
    private FavouriteMark() {
    }

    /** Nothing happens without a track. */
    public static void store(Track track, PlaylistItemDao dao, int index) {
        if (track != null) {
            dao.updatePosition(index, track.getId());
        }
    }
}
