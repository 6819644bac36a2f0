/*
 * Room DAO implementation that maps VerifyFailOrderDao calls onto the verify_order table. The
 * constructor prepares one insert adapter and one shared delete statement. saveOrderInfo and
 * deleteOrder each run in their own transaction, committed only when the statement finishes
 * without throwing. getOrderList reads at most 100 rows into new VerifyFailOrderDto objects,
 * always closing the cursor and releasing the pooled query.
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

import com.garvebex.read.book.cafe.novel.database.dto.VerifyFailOrderDto;

import java.util.ArrayList;
import java.util.List;

public final class VerifyFailOrderDao_Impl implements VerifyFailOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VerifyFailOrderDto> __insertionAdapterOfVerifyFailOrderDto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  public VerifyFailOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerifyFailOrderDto = new EntityInsertionAdapter<VerifyFailOrderDto>(__db) {
      @Override
      public String createQuery() {
        // orderNo is the primary key, so inserting an order whose number is already stored throws
        // and the surrounding transaction rolls back; nothing is replaced.
        return "INSERT OR ABORT INTO `verify_order` (`orderNo`,`orderType`,`outOrderNo`,`googleProduct`,`receipt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerifyFailOrderDto value) {
        if (value.orderNo == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.orderNo);
        }
        if (value.orderType == null) {
          stmt.bindNull(2);
        } else {
          // orderType is a boxed Integer; the null check above keeps the unboxing here from
          // failing.
          stmt.bindLong(2, value.orderType);
        }
        if (value.outOrderNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.outOrderNo);
        }
        if (value.googleProduct == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.googleProduct);
        }
        if (value.receipt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.receipt);
        }
      }
    };
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM verify_order WHERE orderNo = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveOrderInfo(VerifyFailOrderDto order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception from insert skips setTransactionSuccessful, so endTransaction rolls back.
      __insertionAdapterOfVerifyFailOrderDto.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrder(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
    int _argIndex = 1;
    // A null orderNo binds NULL, and orderNo = NULL matches no row in SQL, so nothing is deleted.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after endTransaction, whether or not the delete
      // succeeded.
      __preparedStmtOfDeleteOrder.release(_stmt);
    }
  }

  @Override
  public List<VerifyFailOrderDto> getOrderList() {
    // The limit caps the result at 100 rows; an empty table gives an empty list.
    final String _sql = "SELECT * FROM verify_order limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outOrderNo");
      final int _cursorIndexOfGoogleProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProduct");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final List<VerifyFailOrderDto> _result = new ArrayList<VerifyFailOrderDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VerifyFailOrderDto _item;
        // Built with the no-argument constructor and filled field by field from the cursor.
        _item = new VerifyFailOrderDto();
        _item.orderNo = _cursor.getString(_cursorIndexOfOrderNo);
        // getInt would turn a stored NULL into 0, so the null check keeps an absent type as null.
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.orderType = null;
        } else {
          _item.orderType = _cursor.getInt(_cursorIndexOfOrderType);
        }
        _item.outOrderNo = _cursor.getString(_cursorIndexOfOutOrderNo);
        _item.googleProduct = _cursor.getString(_cursorIndexOfGoogleProduct);
        _item.receipt = _cursor.getString(_cursorIndexOfReceipt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
