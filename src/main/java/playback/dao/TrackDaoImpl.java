/*
 * Stores and reads rows of the albums table as Album objects. insertTrack inserts one Album and
 * returns its row id, deleteTrack removes a row by id, and getTracks reads every row back. Writes
 * run in their own transaction, reads release their pooled query in a finally block, and every
 * call first asserts that no suspending transaction is open.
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

import models.Album;

@SuppressWarnings("unchecked")
public final class TrackDaoImpl implements TrackDao {
  public final RoomDatabase __db;

  /**
   * INSERT OR ABORT makes the insert throw when the id is already in the table. The id is bound as
   * given, with no nullif, so the caller's id value is what gets stored.
   */
  public final EntityInsertionAdapter<Album> __insertionAdapterOfAlbum;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTrack;

  public TrackDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbum = new EntityInsertionAdapter<Album>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Album entity) {
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.artist == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.artist);
        }
        statement.bindLong(4, entity.year);
        if (entity.coverArt == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.coverArt);
        }
        statement.bindLong(6, entity.trackCount);
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `albums` (`id`,`title`,`artist`,`year`,`cover_art`,`track_count`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteTrack = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM albums WHERE id = ?";
      }
    };
  }

  @Override
  public long insertTrack(final Album track) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id. If the insert throws, the transaction ends
      // without success and is rolled back before the exception leaves.
      long _result = __insertionAdapterOfAlbum.insertAndReturnId(track);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrack(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when it is free, and the release in finally
    // returns it for the next call. An id that no row has deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrack.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTrack.release(_stmt);
    }
  }

  @Override
  public List<Album> getTracks() {
    final String _sql = "SELECT * FROM albums";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, unlike the per-row lookup in
      // PlaylistItemDaoImpl. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_art");
      final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "track_count");
      final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each Album is filled field by field after its no-argument constructor.
        final Album _item = new Album();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.artist = _cursor.getString(_cursorIndexOfArtist);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.coverArt = _cursor.getString(_cursorIndexOfCoverArt);
        _item.trackCount = _cursor.getInt(_cursorIndexOfTrackCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
