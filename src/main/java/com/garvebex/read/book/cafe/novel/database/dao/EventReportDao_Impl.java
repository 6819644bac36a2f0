/*
 * Room DAO implementation that turns EventReportDao calls into SQLite work on the
 * event_report_info table. The constructor builds one insert adapter and one reusable delete
 * statement, both tied to the given database. Writes run inside a transaction that commits only if
 * the statement returns normally. Reads bind their arguments into a pooled query, walk the cursor
 * into new EventDto objects, and close the cursor and release the query in every case.
 */
package com.garvebex.read.book.cafe.novel.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvebex.read.book.cafe.novel.database.dto.EventDto;

import java.util.ArrayList;
import java.util.List;

public final class EventReportDao_Impl implements EventReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventDto> __insertionAdapterOfEventDto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventBefore;

  public EventReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiles the insert once and reuses it for every saveEventInfo call.
    this.__insertionAdapterOfEventDto = new EntityInsertionAdapter<EventDto>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next row id: a new
        // EventDto(name, param, 1000) has id 0 and gets a generated key. Any nonzero id is stored
        // as given, and OR ABORT makes a clash with an existing id throw instead of overwriting
        // it.
        return "INSERT OR ABORT INTO `event_report_info` (`id`,`time`,`event_name`,`param`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDto value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        // Null name or param is stored as SQL NULL rather than failing the bind.
        if (value.event_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.event_name);
        }
        if (value.param == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.param);
        }
      }
    };
    // Shared compiled delete statement; acquire and release below must be paired so it can be
    // handed out again.
    this.__preparedStmtOfDeleteEventBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_report_info WHERE time < ?";
        return _query;
      }
    };
  }

  @Override
  public void saveEventInfo(EventDto eventDto) {
    // Room check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventDto.insert(eventDto);
      // Without this mark, endTransaction rolls the insert back, which is what happens when insert
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventBefore(long second) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; the statement stays held until the
    // finally block releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, second);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even if the delete threw.
      __preparedStmtOfDeleteEventBefore.release(_stmt);
    }
  }

  @Override
  public List<EventDto> getAllEvent() {
    final String _sql = "SELECT * FROM event_report_info";
    // Borrows a pooled query with no arguments; release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so a schema mismatch fails before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      // Returns an empty list, never null, when the table is empty.
      final List<EventDto> _result = new ArrayList<EventDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEvent_name;
        _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        final EventDto _item = new EventDto(_tmpEvent_name,_tmpParam,_tmpTime);
        // The constructor takes no id, so the stored key is set afterwards; it is read as an int
        // to match the field.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventDto> getEventBefore(long second) {
    final String _sql = "SELECT * FROM event_report_info WHERE time < ?";
    // Same row mapping as getAllEvent, with one bound argument for the time cutoff.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, second);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final List<EventDto> _result = new ArrayList<EventDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEvent_name;
        _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
        final String _tmpParam;
        _tmpParam = _cursor.getString(_cursorIndexOfParam);
        final EventDto _item = new EventDto(_tmpEvent_name,_tmpParam,_tmpTime);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
