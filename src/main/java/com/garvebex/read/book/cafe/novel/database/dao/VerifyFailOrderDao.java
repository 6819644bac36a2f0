/*
 * Room DAO for the verify_order table: saves one order, reads up to 100 orders, and deletes an
 * order by its orderNo.
 */
package com.garvebex.read.book.cafe.novel.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garvebex.read.book.cafe.novel.database.dto.VerifyFailOrderDto;

import java.util.List;

@Dao
public interface VerifyFailOrderDao {

    @Insert
    void saveOrderInfo(VerifyFailOrderDto order);

    /**
     * There is no ORDER BY, so which 100 rows come back is up to SQLite.
     */
    @Query("SELECT * FROM verify_order limit 100")
    List<VerifyFailOrderDto> getOrderList();

    @Query("DELETE FROM verify_order WHERE orderNo = :orderNo")
    void deleteOrder(String orderNo);

}
