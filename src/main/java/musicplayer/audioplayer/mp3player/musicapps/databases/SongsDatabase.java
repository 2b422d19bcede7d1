/*
 * Room database type with one abstract accessor per DAO, left for a generated subclass to
 * implement; the static instance field starts null and serves as a slot for one shared database.
 */
package musicplayer.audioplayer.mp3player.musicapps.databases;

import playback.dao.AlbumDao;
import playback.dao.PlaylistDao;
import playback.dao.PlaylistItemDao;
import playback.dao.QueueDao;
import playback.dao.TrackDao;

import androidx.room.RoomDatabase;

public abstract class SongsDatabase extends RoomDatabase {

    public abstract PlaylistItemDao playlistItemDao();

    public abstract TrackDao trackDao();

    public abstract AlbumDao albumDao();

    public abstract PlaylistDao playlistDao();

    public abstract QueueDao queueDao();

    public static SongsDatabase instance = null;

}
