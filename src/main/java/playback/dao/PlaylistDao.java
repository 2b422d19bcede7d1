/*
 * Data-access contract for playlists: listing, lookup by name, single or batch inserts, and
 * renaming by numeric id.
 */
package playback.dao;

import java.util.List;

import models.Playlist;

public interface PlaylistDao
{
    List<Playlist> getAll();

    Playlist findByName(String name);

    long insertPlaylistId(Playlist playlist);

    void insertPlaylist(Playlist playlist);

    void insertAll(List<Playlist> playlists);

    void renamePlaylist(int id, String title);
}
