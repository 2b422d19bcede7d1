/*
 * Room database for SongsDatabase at schema version 1: it creates five tables plus Room's master
 * table, hands out one DAO of each kind and can empty every table at once. createOpenHelper plugs
 * a RoomOpenHelper delegate into the platform helper, so Room runs table creation, open and
 * migration hooks through it. The invalidation tracker watches the same five tables, so observers
 * hear of writes to them. Each DAO getter builds its DAO once, on first use, and shares it,
 * passing this instance as the DAO's database.
 */
package musicplayer.audioplayer.mp3player.musicapps.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import playback.dao.AlbumDao;
import playback.dao.AlbumDaoImpl;
import playback.dao.PlaylistDao;
import playback.dao.PlaylistDaoImpl;
import playback.dao.PlaylistItemDao;
import playback.dao.PlaylistItemDaoImpl;
import playback.dao.QueueDao;
import playback.dao.QueueDaoImpl;
import playback.dao.TrackDao;
import playback.dao.TrackDaoImpl;

/**
 * What Room's annotation processor would generate for SongsDatabase: Room.databaseBuilder finds
 * this class by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SongsDatabase_Impl extends SongsDatabase {
  // Volatile so that a DAO published inside its getter's synchronized block is seen fully built by
  // threads reading it on the unlocked fast path; the four fields below follow the same rule.
  private volatile PlaylistItemDao _playlistItemDao;

  private volatile TrackDao _trackDao;

  private volatile AlbumDao _albumDao;

  private volatile PlaylistDao _playlistDao;

  private volatile QueueDao _queueDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the two hash strings at the end are the identity hash and
    // legacy hash Room compares with the one stored in room_master_table when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // track_id is the primary key, so a track can sit in the queue only once; track_order,
        // is_current and last_position are kept on each queued row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `queue_items` (`track_id` INTEGER NOT NULL, `track_order` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `last_position` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
        // Each row copies a song's fields and ties them to a playlist by playlist_id, with its
        // place in track_index; the autoincrement id and no unique key on track_id let one track
        // appear in several playlists or twice in one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_store_id` INTEGER NOT NULL, `title` TEXT, `artist` TEXT, `path` TEXT, `duration` INTEGER NOT NULL, `album` TEXT, `album_id` INTEGER NOT NULL, `album_art` TEXT, `playlist_id` INTEGER NOT NULL, `track_id` INTEGER NOT NULL, `track_index` INTEGER NOT NULL, `folder_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        // albums and artists take their ids from the caller (no AUTOINCREMENT), so a second insert
        // of an existing id runs into the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER NOT NULL, `title` TEXT, `artist` TEXT, `year` INTEGER NOT NULL, `cover_art` TEXT, `track_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER NOT NULL, `name` TEXT, `album_count` INTEGER NOT NULL, `track_count` INTEGER NOT NULL, `album_art_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room's master row always has id 42; INSERT OR REPLACE rewrites the hash on every
        // creation, which is why dropAllTables leaves the master table in place.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd866de2cf8cb2d007dc441a0b694e666')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration; the callbacks are told only after all five tables are
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `queue_items`");
        _db.execSQL("DROP TABLE IF EXISTS `playlist_items`");
        _db.execSQL("DROP TABLE IF EXISTS `playlists`");
        _db.execSQL("DROP TABLE IF EXISTS `albums`");
        _db.execSQL("DROP TABLE IF EXISTS `artists`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and the invalidation tracker are set before the callbacks run, so a
        // callback that queries or writes on open is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before a migration; the schema above declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every schema is reported valid with no message, so after a migration Room does not
        // compare the tables with the statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d866de2cf8cb2d007dc441a0b694e666", "d866de2cf8cb2d007dc441a0b694e666");
    // A null configuration.name gives an in-memory database; the factory set on the builder
    // decides which SQLite helper backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views are mapped; only writes to these five tables notify observers,
    // and room_master_table is not watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "queue_items","playlist_items","playlists","albums","artists");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes commit together: a failing DELETE skips setTransactionSuccessful, so
      // endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `queue_items`");
      _db.execSQL("DELETE FROM `playlist_items`");
      _db.execSQL("DELETE FROM `playlists`");
      _db.execSQL("DELETE FROM `albums`");
      _db.execSQL("DELETE FROM `artists`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file
      // and VACUUM then shrinks it; VACUUM cannot run inside a transaction, so it is skipped while
      // a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlaylistItemDao playlistItemDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // null test inside the lock means two threads racing past the first check still build only one
    // PlaylistItemDaoImpl. The other four getters work the same way and share this lock.
    if (_playlistItemDao != null) {
      return _playlistItemDao;
    } else {
      synchronized(this) {
        if(_playlistItemDao == null) {
          _playlistItemDao = new PlaylistItemDaoImpl(this);
        }
        return _playlistItemDao;
      }
    }
  }

  @Override
  public TrackDao trackDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDaoImpl(this);
        }
        return _trackDao;
      }
    }
  }

  @Override
  public AlbumDao albumDao() {
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDaoImpl(this);
        }
        return _albumDao;
      }
    }
  }

  @Override
  public PlaylistDao playlistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDaoImpl(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public QueueDao queueDao() {
    if (_queueDao != null) {
      return _queueDao;
    } else {
      synchronized(this) {
        if(_queueDao == null) {
          _queueDao = new QueueDaoImpl(this);
        }
        return _queueDao;
      }
    }
  }
}
