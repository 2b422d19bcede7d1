package playback.dao;

import android.database.Cursor;

import i1.b0_2;
import i1.q_2;
import i1.x_2;
import i1.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.b_2;
import k1.c_2;
import l1.f_2;

import entity.SavedQueueItem;

@SuppressWarnings("unchecked")
public final class QueueDaoImpl implements QueueDao {
  public final x_2 __db;

  public final q_2<SavedQueueItem> __insertionAdapterOfSavedQueueItem;

  public final b0_2 __preparedStmtOfClearCurrent;

  public final b0_2 __preparedStmtOfSetCurrent;

  public final b0_2 __preparedStmtOfDeleteByTrack;

  public final b0_2 __preparedStmtOfDeleteAll;

  public QueueDaoImpl(x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedQueueItem = new q_2<SavedQueueItem>(__db) {
      @Override
      public void e(f_2 statement, SavedQueueItem entity) {
        statement.H(1, entity.trackId);
        statement.H(2, entity.trackOrder);
        // is_current is stored as 1 or 0. getQueue reads any nonzero value back as true.
        final int _tmp = entity.isCurrent ? 1 : 0;
        statement.H(3, _tmp);
        statement.H(4, entity.lastPosition);
      }

      @Override
      public String c() {
        // OR REPLACE makes a row that conflicts on a unique key replace the existing one instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `queue_items` (`track_id`,`track_order`,`is_current`,`last_position`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearCurrent = new b0_2(__db) {
      @Override
      public String c() {
        return "UPDATE queue_items SET is_current = 0";
      }
    };
    this.__preparedStmtOfSetCurrent = new b0_2(__db) {
      @Override
      public String c() {
        // Parameter 1 is last_position and parameter 2 is track_id. Rows with other track ids keep
        // their is_current value.
        return "UPDATE queue_items SET is_current = 1, last_position = ? WHERE track_id = ?";
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteByTrack = new b0_2(__db) {
      @Override
      public String c() {
        return "DELETE FROM queue_items WHERE track_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new b0_2(__db) {
      @Override
      public String c() {
        return "DELETE FROM queue_items";
      }
    };
  }

  @Override
  public List<SavedQueueItem> getQueue() {
    // Ordered by track_order so the list follows the saved queue order. An empty table gives an
    // empty list.
    final String _sql = "SELECT * FROM queue_items ORDER BY track_order";
    final z_2 _statement = z_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = b_2.a(_cursor, "track_id");
      final int _cursorIndexOfTrackOrder = b_2.a(_cursor, "track_order");
      final int _cursorIndexOfIsCurrent = b_2.a(_cursor, "is_current");
      final int _cursorIndexOfLastPosition = b_2.a(_cursor, "last_position");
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
        _tmpIsCurrent = _tmp != 0;
        final int _tmpLastPosition;
        _tmpLastPosition = _cursor.getInt(_cursorIndexOfLastPosition);
        _item = new SavedQueueItem(_tmpTrackId,_tmpTrackOrder,_tmpIsCurrent,_tmpLastPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and r() is called even if reading a row throws.
      _cursor.close();
      _statement.r();
    }
  }

  @Override
  public void insertQueue(final List<SavedQueueItem> items) {
    __db.b();
    __db.a();
    __db.i();
    try {
      // The whole list goes through one i()/n()/j() bracket, so a throw partway through skips n()
      // for the entire batch.
      __insertionAdapterOfSavedQueueItem.f(items);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteByTrackId(final long trackId) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteByTrack.a();
    int _argIndex = 1;
    _stmt.H(_argIndex, trackId);
    __db.a();
    __db.i();
    try {
      _stmt.o();
      __db.n();
    } finally {
      __db.j();
      // The a_5 flag is reset only when _stmt is the instance held in c.
      if (_stmt == __preparedStmtOfDeleteByTrack.c) {
        __preparedStmtOfDeleteByTrack.a_5.set(false);
      }
    }
  }

  @Override
  public void clearCurrent() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearCurrent.a();
    __db.a();
    __db.i();
    try {
      _stmt.o();
      __db.n();
    } catch (Throwable _error) {
      __db.j();
      __preparedStmtOfClearCurrent.d(_stmt);
      throw _error;
    }
    __db.j();
    if (_stmt == __preparedStmtOfClearCurrent.c) {
      __preparedStmtOfClearCurrent.a_5.set(false);
    }
  }

  @Override
  public void clearQueue() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.i();
    try {
      _stmt.o();
      __db.n();
    } catch (Throwable _error) {
      __db.j();
      __preparedStmtOfDeleteAll.d(_stmt);
      throw _error;
    }
    __db.j();
    if (_stmt == __preparedStmtOfDeleteAll.c) {
      __preparedStmtOfDeleteAll.a_5.set(false);
    }
  }

  @Override
  public void updateCurrent(final long trackId, final int lastPosition) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfSetCurrent.a();
    int _argIndex = 1;
    // The binding order must match the placeholders in the UPDATE: lastPosition first, trackId
    // second.
    _stmt.H(_argIndex, lastPosition);
    _argIndex = 2;
    _stmt.H(_argIndex, trackId);
    __db.a();
    __db.i();
    try {
      _stmt.o();
      __db.n();
    } finally {
      __db.j();
      if (_stmt == __preparedStmtOfSetCurrent.c) {
        __preparedStmtOfSetCurrent.a_5.set(false);
      }
    }
  }
}
