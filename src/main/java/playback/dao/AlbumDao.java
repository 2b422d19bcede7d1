package playback.dao;

import java.util.List;

import models.Artist2;

public interface AlbumDao
{
    /**
     * Albums are passed and returned here as Artist2 entities.
     */
    long insertAlbum(Artist2 album);

    void deleteAlbum(long id);

    List<Artist2> getAlbums();
}
