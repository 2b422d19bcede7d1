/*
 * Data-access contract for Track rows tied to playlists. Rows are keyed by playlist id, track id,
 * index number or file path. It covers queries, per-playlist counts, single and batch inserts,
 * deletes, and order or position updates.
 */
package playback.dao;

import java.util.List;

import models.Track;

public interface PlaylistItemDao {
    List<Track> getByPlaylist(int playlistId);

    List<Track> findByName(String name);

    Track findItem(long indexNo);

    List<Track> getOrdered(int playlistId);

    int countByPlaylist(int playlistId);

    void insertNamed(String playlistName, long id);

    void insertItem(Track item);

    void insertAll(List<Track> item);

    void updateOrder(int indexNo, long sid);

    void deleteByPlaylist(int playlistId);

    void deleteByTrack(long id);

    void deleteItems(List<Track> items);

    void updateIndex(long index, int playlistId);

    void updatePosition(int index, long id);

    List<Track> getPlaylistItems();

    // The playing track's favourite marks (AddCurrentTrackToFavouritesTask)
    Track getTrackFromPath(String path);

    void updateInPlaylist(int index, String path);
}
