/*
 * Keeps the play queue in the queue_items SQLite table through a Room database. The constructor
 * builds one insert adapter and four reusable shared statements over the same database. Each write
 * acquires its statement, binds arguments, runs it in its own transaction and releases the
 * statement so it can be reused. getQueue maps rows back into SavedQueueItem objects sorted by
 * track_order. Every method asserts it is not inside a suspending transaction, and every write
 * asserts it is off the main thread, so callers must run writes on a background thread.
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
import java.util.concurrent.atomic.AtomicBoolean;

import models.SavedQueueItem;

@SuppressWarnings("unchecked")
public final class QueueDaoImpl implements QueueDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SavedQueueItem> __insertionAdapterOfSavedQueueItem;

  public final SharedSQLiteStatement __preparedStmtOfClearCurrent;

  public final SharedSQLiteStatement __preparedStmtOfSetCurrent;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByTrack;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QueueDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedQueueItem = new EntityInsertionAdapter<SavedQueueItem>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SavedQueueItem entity) {
        // Bind positions follow the column list in createQuery: track_id, track_order, is_current,
        // last_position.
        statement.bindLong(1, entity.trackId);
        statement.bindLong(2, entity.trackOrder);
        // SQLite has no boolean type, so isCurrent is stored as 1 or 0.
        final int _tmp = entity.isCurrent ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.lastPosition);
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row whose key conflicts with an existing row replace that row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `queue_items` (`track_id`,`track_order`,`is_current`,`last_position`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearCurrent = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // Has no WHERE clause, so it clears the flag on every row. updateCurrent does not clear
        // other rows, so calling clearCurrent first keeps a single row marked current.
        return "UPDATE queue_items SET is_current = 0";
      }
    };
    this.__preparedStmtOfSetCurrent = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // last_position is the first placeholder and track_id the second, which is why
        // updateCurrent binds index 1 to lastPosition. A track_id with no row updates nothing and
        // raises no error.
        return "UPDATE queue_items SET is_current = 1, last_position = ? WHERE track_id = ?";
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteByTrack = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM queue_items WHERE track_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM queue_items";
      }
    };
  }

  @Override
  public List<SavedQueueItem> getQueue() {
    final String _sql = "SELECT * FROM queue_items ORDER BY track_order";
    // Zero arguments because the SQL has no placeholders. The acquired query must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws.
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTrackOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "track_order");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
      final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_position");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<SavedQueueItem> _result = new ArrayList<SavedQueueItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedQueueItem _item;
        final long _tmpTrackId;
        _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
        final int _tmpTrackOrder;
        _tmpTrackOrder = _cursor.getInt(_cursorIndexOfTrackOrder);
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        // Any nonzero value reads as true: stored 1 gives true, stored 0 gives false.
        _tmpIsCurrent = _tmp != 0;
        final int _tmpLastPosition;
        _tmpLastPosition = _cursor.getInt(_cursorIndexOfLastPosition);
        _item = new SavedQueueItem(_tmpTrackId,_tmpTrackOrder,_tmpIsCurrent,_tmpLastPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<SavedQueueItem> items) {
    __db.assertNotSuspendingTransaction();
    // Throws if called on the main thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a throw partway through rolls back the
      // entire batch.
      __insertionAdapterOfSavedQueueItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTrackId(final long trackId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTrack.acquire();
    int _argIndex = 1;
    // If no row has this trackId, the delete affects nothing and no error is raised.
    _stmt.bindLong(_argIndex, trackId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back for reuse even when the delete throws.
      __preparedStmtOfDeleteByTrack.release(_stmt);
    }
  }

  @Override
  public void clearCurrent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCurrent.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable _error) {
      __db.endTransaction();
      __preparedStmtOfClearCurrent.release(_stmt);
      throw _error;
    }
    __db.endTransaction();
    __preparedStmtOfClearCurrent.release(_stmt);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Removes every queue row, including the one marked current.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable _error) {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      throw _error;
    }
    __db.endTransaction();
    __preparedStmtOfDeleteAll.release(_stmt);
  }

  @Override
  public void updateCurrent(final long trackId, final int lastPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCurrent.acquire();
    int _argIndex = 1;
    // Example: updateCurrent(42, 15000) binds 15000 to index 1 (last_position) and 42 to index 2
    // (track_id).
    _stmt.bindLong(_argIndex, lastPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, trackId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCurrent.release(_stmt);
    }
  }
}
