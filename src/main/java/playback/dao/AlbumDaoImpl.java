/*
 * Room data access for the artists table behind the AlbumDao interface: insert one row, delete one
 * by id, and read all rows. Each write runs in a transaction that commits only when
 * setTransactionSuccessful is reached, so an exception rolls it back and propagates. Reads map
 * each cursor row into a fresh Artist. The delete statement is compiled once and shared between
 * calls through acquire and release.
 */
package playback.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import models.Artist;

@SuppressWarnings("unchecked")
public final class AlbumDaoImpl implements AlbumDao {
  public final RoomDatabase __db;

  /**
   * Binds an Artist to the five placeholders in column order; only name may be NULL.
   */
  public final EntityInsertionAdapter<Artist> __insertionAdapterOfArtist;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAlbum;

  public AlbumDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtist = new EntityInsertionAdapter<Artist>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Artist entity) {
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        statement.bindLong(3, entity.albumCount);
        statement.bindLong(4, entity.trackCount);
        statement.bindLong(5, entity.albumArtId);
      }

      @Override
      protected String createQuery() {
        // OR ABORT: inserting an id that already exists fails with a constraint error, which rolls
        // back the insert.
        return "INSERT OR ABORT INTO `artists` (`id`,`name`,`album_count`,`track_count`,`album_art_id`) VALUES (?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAlbum = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM artists WHERE id = ?";
      }
    };
  }

  @Override
  public long insertAlbum(final Artist album) {
    // Room's check that the call does not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row.
      long _result = __insertionAdapterOfArtist.insertAndReturnId(album);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlbum(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbum.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlbum.release(_stmt);
    }
  }

  @Override
  public List<Artist> getAlbums() {
    final String _sql = "SELECT * FROM artists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Plain query with no cancellation signal; the cursor is read in place, not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing from the result, rather than reading wrong indexes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlbumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "album_count");
      final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "track_count");
      final int _cursorIndexOfAlbumArtId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_art_id");
      // An empty table gives an empty list, never null.
      final List<Artist> _result = new ArrayList<Artist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Artist _item = new Artist();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.albumCount = _cursor.getInt(_cursorIndexOfAlbumCount);
        _item.trackCount = _cursor.getInt(_cursorIndexOfTrackCount);
        _item.albumArtId = _cursor.getLong(_cursorIndexOfAlbumArtId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool on every path, including a
      // failed read.
      _cursor.close();
      _statement.release();
    }
  }
}
