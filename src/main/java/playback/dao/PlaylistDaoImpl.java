/*
 * Room data access for the playlists table: list all, find by title, insert one or many, and
 * rename. Both reads go through __queryPlaylists, which takes ownership of the query and releases
 * it. Every write runs in its own transaction, which rolls back when an exception escapes. All
 * inserts share one insertion adapter, so an id of 0 always asks SQLite for a new id.
 */
package playback.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import models.Playlist;

@SuppressWarnings("unchecked")
public final class PlaylistDaoImpl implements PlaylistDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  public PlaylistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Playlist entity) {
        // An id of 0 is bound as NULL (nullif), so the playlist gets a new id.
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT: a non-zero id that already exists fails with a constraint error.
        return "INSERT OR ABORT INTO `playlists` (`id`,`title`) VALUES (nullif(?, 0),?)";
      }
    };
  }

  /**
   * Consumes the statement: the cursor and query are released before returning, so callers must
   * not touch the statement afterwards.
   */
  private List<Playlist> __queryPlaylists(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Playlist _item = new Playlist();
        // Ids are read as int, while insertPlaylistId returns a long row id.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> getAll() {
    final String _sql = "SELECT * FROM playlists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryPlaylists(_statement);
  }

  @Override
  public Playlist findByName(final String name) {
    final String _sql = "SELECT * FROM playlists WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, and title = NULL matches no row in SQL, so the result is null.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    final List<Playlist> _result = __queryPlaylists(_statement);
    // When several playlists share a title, the first row the query returns wins; no row gives
    // null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public long insertPlaylistId(final Playlist playlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: a Playlist with id 0 is inserted with a generated id, and that row id is
      // returned.
      long _result = __insertionAdapterOfPlaylist.insertAndReturnId(playlist);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPlaylist(final Playlist playlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same insert as insertPlaylistId, with the row id discarded.
      __insertionAdapterOfPlaylist.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Playlist> playlists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any row aborts, none of the list is kept.
      __insertionAdapterOfPlaylist.insert(playlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void renamePlaylist(final int id, final String title) {
    __db.assertNotSuspendingTransaction();
    // Compiled afresh on each call rather than shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE playlists SET title = ? WHERE id = ?");
    _stmt.bindString(1, title);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // An unknown id updates no row and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
