/*
 * Insert, delete-by-id and list operations, with tracks passed and returned as Album entities.
 */
package playback.dao;

import java.util.List;

import models.Album;

public interface TrackDao
{
    long insertTrack(Album track);

    void deleteTrack(long id);

    List<Album> getTracks();
}
