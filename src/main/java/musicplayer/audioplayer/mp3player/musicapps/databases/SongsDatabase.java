package musicplayer.audioplayer.mp3player.musicapps.databases;

import playback.dao.AlbumDao;
import playback.dao.PlaylistDao;
import playback.dao.PlaylistItemDao;
import playback.dao.QueueDao;
import playback.dao.TrackDao;

import androidx.room.RoomDatabase;

public abstract class SongsDatabase extends RoomDatabase {

    /**
     * Accessor names do not match their return types, for example genreDao returns QueueDao.
     */
    public abstract PlaylistItemDao songDao();

    public abstract TrackDao albumDao();

    public abstract AlbumDao artistDao();

    public abstract PlaylistDao playlistDao();

    public abstract QueueDao genreDao();

    /**
     * Starts null, so callers must check before use.
     */
    public static SongsDatabase instance = null;

}
