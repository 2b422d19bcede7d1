/*
 * Reads and writes the playlist_items table, where each row is one track in one playlist, stored
 * as a Track. Reads go through __queryTracks, which turns each cursor row into a Track and then
 * releases the pooled query. Writes that run one statement bind a SharedSQLiteStatement and go
 * through __executeUpdate or open their own transaction. Every public method first asserts that no
 * suspending transaction is open, and every write commits only if no exception was thrown. The
 * constructor builds all adapters and shared statements once, so one instance serves every call
 * against __db.
 */
package playback.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import models.Track;

@SuppressWarnings("unchecked")
public final class PlaylistItemDaoImpl implements PlaylistItemDao {
  /**
   * The database that every adapter and shared statement is tied to and on which every transaction
   * is opened.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertItem and insertAll. Its INSERT OR REPLACE means a Track whose id already exists
   * overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<Track> __insertionAdapterOfTrack;

  /**
   * Used by deleteItems. It matches on id alone, so a Track whose id no row has deletes nothing.
   */
  public final EntityDeletionOrUpdateAdapter<Track> __deletionAdapterOfTrack;

  /**
   * Used by insertNamed. Parameter 1 is a playlist title and parameter 2 is the id of the source
   * row.
   */
  public final SharedSQLiteStatement __preparedStmtOfInsertNamed;

  /**
   * Serves updateOrder and binds track_index first, then the row id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  /**
   * Serves deleteByPlaylist.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylist;

  /**
   * Serves deleteByTrack. It matches media_store_id, so one call removes that song from every
   * playlist at once.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByTrack;

  /**
   * Serves updateIndex, which writes one track_index value to every row of a playlist.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateIndex;

  /**
   * Serves updatePosition, with the same SQL and binding order as __preparedStmtOfUpdateOrder.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

  public PlaylistItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Track entity) {
        // An id of 0 is bound as NULL (nullif), so the row gets a new id; a row saved again is replaced.
        statement.bindLong(1, entity.getId());
        // Parameters 2 to 13 follow the column list in createQuery in order, so reordering either
        // side would store values in the wrong columns.
        statement.bindLong(2, entity.getMediaStoreId());
        __bindString(statement, 3, entity.getTitle());
        __bindString(statement, 4, entity.getArtist());
        __bindString(statement, 5, entity.getPath());
        statement.bindLong(6, entity.getDuration());
        __bindString(statement, 7, entity.getAlbum());
        statement.bindLong(8, entity.getAlbumId());
        __bindString(statement, 9, entity.getAlbumArt());
        statement.bindLong(10, entity.getPlaylistId());
        statement.bindLong(11, entity.getTrackId());
        statement.bindLong(12, entity.getIndex());
        __bindString(statement, 13, entity.getFolderName());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `playlist_items` (`id`,`media_store_id`,`title`,`artist`,`path`,`duration`,`album`,`album_id`,`album_art`,`playlist_id`,`track_id`,`track_index`,`folder_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Track entity) {
        // Only the id is bound, matching the single placeholder in the DELETE below.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `playlist_items` WHERE `id` = ?";
      }
    };
    // The id column is left out of the copy, so the new row gets a fresh id and the source row
    // stays. The playlist id comes from a scalar subquery on the title: it yields NULL when no
    // playlist has that title, and the first row SQLite finds when several do.
    this.__preparedStmtOfInsertNamed = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // Copies the row with the given id into the playlist with the given title.
        return "INSERT INTO playlist_items (media_store_id, title, artist, path, duration, album, album_id, album_art, playlist_id, track_id, track_index, folder_name) SELECT media_store_id, title, artist, path, duration, album, album_id, album_art, (SELECT id FROM playlists WHERE title = ?), track_id, track_index, folder_name FROM playlist_items WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE playlist_items SET track_index = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteByPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM playlist_items WHERE playlist_id = ?";
      }
    };
    this.__preparedStmtOfDeleteByTrack = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM playlist_items WHERE media_store_id = ?";
      }
    };
    this.__preparedStmtOfUpdateIndex = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE playlist_items SET track_index = ? WHERE playlist_id = ?";
      }
    };
    this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE playlist_items SET track_index = ? WHERE id = ?";
      }
    };
  }

  /**
   * Sends null to bindNull because SQLite's bindString does not take null. Every nullable text
   * column is bound through here.
   */
  private static void __bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Builds a Track from the cursor's current row, looking each column up by name again for every
   * row. A missing column makes getColumnIndexOrThrow throw. duration, playlist_id, track_id and
   * track_index are read with getInt and the rest with getLong or getString, in the Track
   * constructor's argument order.
   */
  private static Track __entityCursorConverter_modelsTrack(Cursor cursor) {
    return new Track(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "media_store_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "artist")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "path")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "duration")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "album")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "album_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "album_art")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "track_id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "track_index")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "folder_name")));
  }

  /**
   * Runs a bound query and returns every row as a Track in cursor order, in a list presized to the
   * row count. The finally block closes the cursor and returns the statement to RoomSQLiteQuery's
   * pool even when conversion throws, so callers must not touch _statement after this returns.
   */
  private List<Track> __queryTracks(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_modelsTrack(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a bound UPDATE or DELETE in a transaction that is marked successful only after
   * executeUpdateDelete returns. An exception skips that step, so endTransaction rolls the change
   * back. Releasing _stmt to _shared in finally lets the next acquire reuse the compiled
   * statement.
   */
  private void __executeUpdate(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public List<Track> getByPlaylist(final int playlistId) {
    // There is no ORDER BY, so rows come in whatever order SQLite yields them. getOrdered is the
    // sorted form.
    final String _sql = "SELECT * FROM playlist_items WHERE playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, playlistId);
    return __queryTracks(_statement);
  }

  @Override
  public List<Track> findByName(final String name) {
    // IN is used rather than =, so when several playlists share the title, rows from all of them
    // are returned.
    final String _sql = "SELECT * FROM playlist_items WHERE playlist_id IN (SELECT id FROM playlists WHERE title = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, and title = NULL is never true in SQL, so the result is then an
    // empty list.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return __queryTracks(_statement);
  }

  @Override
  public Track findItem(final long indexNo) {
    final String _sql = "SELECT * FROM playlist_items WHERE track_index = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, indexNo);
    // Matches track_index across all playlists and returns the first row the query yields, or null
    // when no row has that index.
    final List<Track> _result = __queryTracks(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Track> getOrdered(final int playlistId) {
    // Sorted by track_index ascending. Rows with equal indexes come in no guaranteed order.
    final String _sql = "SELECT * FROM playlist_items WHERE playlist_id = ? ORDER BY track_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, playlistId);
    return __queryTracks(_statement);
  }

  @Override
  public int countByPlaylist(final int playlistId) {
    final String _sql = "SELECT COUNT(*) FROM playlist_items WHERE playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, playlistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so an empty playlist returns 0 from the query itself. The
      // else branch only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertNamed(final String playlistName, final long id) {
    // Copies one row into another playlist by title. For example, insertNamed("Favorites", 7) adds
    // a copy of row 7 with a new id and Favorites' playlist id. A source id that no row has
    // inserts nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertNamed.acquire();
    // The title binds to parameter 1 because the subquery's placeholder comes before the WHERE id
    // placeholder in the SQL text.
    __bindString(_stmt, 1, playlistName);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // This calls executeInsert rather than executeUpdateDelete, which is why it does not go
      // through __executeUpdate. The returned row id is discarded.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertNamed.release(_stmt);
    }
  }

  @Override
  public void insertItem(final Track item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any row with the same non-zero id. An id of 0 always creates a new row.
      __insertionAdapterOfTrack.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Track> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If one insert throws, setTransactionSuccessful is skipped
      // and none of the list is kept. An empty list commits with no change.
      __insertionAdapterOfTrack.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrder(final int indexNo, final long sid) {
    __db.assertNotSuspendingTransaction();
    // Moves one row, found by id, to indexNo. Other rows keep their indexes, so reordering a list
    // takes one call per moved row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    _stmt.bindLong(1, indexNo);
    _stmt.bindLong(2, sid);
    __executeUpdate(__preparedStmtOfUpdateOrder, _stmt);
  }

  @Override
  public void deleteByPlaylist(final int playlistId) {
    __db.assertNotSuspendingTransaction();
    // Removes every item of the playlist. The playlists row itself is not touched here.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylist.acquire();
    _stmt.bindLong(1, playlistId);
    __executeUpdate(__preparedStmtOfDeleteByPlaylist, _stmt);
  }

  @Override
  public void deleteByTrack(final long id) {
    __db.assertNotSuspendingTransaction();
    // id here is a media store id, not a playlist_items id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTrack.acquire();
    _stmt.bindLong(1, id);
    __executeUpdate(__preparedStmtOfDeleteByTrack, _stmt);
  }

  /**
   * The callers hand over the rows they take out of a list, so each row is deleted by its id.
   */
  @Override
  public void deleteItems(final List<Track> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each item by its id inside this one transaction, and the count of
      // deleted rows is discarded. An empty list deletes nothing.
      __deletionAdapterOfTrack.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIndex(final long index, final int playlistId) {
    __db.assertNotSuspendingTransaction();
    // Writes the same track_index to every row of playlistId. For example, updateIndex(0, 3) sets
    // all of playlist 3's rows to 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIndex.acquire();
    _stmt.bindLong(1, index);
    _stmt.bindLong(2, playlistId);
    __executeUpdate(__preparedStmtOfUpdateIndex, _stmt);
  }

  @Override
  public void updatePosition(final int index, final long id) {
    __db.assertNotSuspendingTransaction();
    // Sets one row's track_index by id, exactly as updateOrder does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
    _stmt.bindLong(1, index);
    _stmt.bindLong(2, id);
    __executeUpdate(__preparedStmtOfUpdatePosition, _stmt);
  }

  @Override
  public List<Track> getPlaylistItems() {
    // Returns every row of every playlist, unordered. The query has no parameters, hence 0
    // arguments.
    final String _sql = "SELECT * FROM playlist_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryTracks(_statement);
  }

  // The playing track's favourite marks (AddCurrentTrackToFavouritesTask)
  @Override
  public Track getTrackFromPath(final String path) {
    // LIMIT 1 stops at the first row with that path, so when one file sits in several playlists
    // only one of its rows comes back. A null path matches nothing and yields null.
    final String _sql = "SELECT * FROM playlist_items WHERE path = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (path == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, path);
    }
    final List<Track> _result = __queryTracks(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /** Sets track_index, the mark Track.setIndex keeps in memory (1 in favourites), on every row of the file. */
  @Override
  public void updateInPlaylist(final int index, final String path) {
    __db.assertNotSuspendingTransaction();
    // This statement is compiled fresh on every call rather than taken from a shared statement. A
    // null path binds NULL and so updates no row.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE playlist_items SET track_index = ? WHERE path = ?");
    _stmt.bindLong(1, index);
    __bindString(_stmt, 2, path);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
