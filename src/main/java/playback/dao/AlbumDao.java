package playback.dao;

import java.util.List;

import models.Artist;

public interface AlbumDao
{
    /**
     * Albums are passed and returned here as Artist entities.
     */
    long insertAlbum(Artist album);

    void deleteAlbum(long id);

    List<Artist> getAlbums();
}
