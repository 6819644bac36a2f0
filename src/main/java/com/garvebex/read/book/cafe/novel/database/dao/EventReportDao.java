/*
 * Room DAO for the event_report_info table: saves one event row, reads every row, and reads or
 * deletes the rows whose time is below a given value.
 */
package com.garvebex.read.book.cafe.novel.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garvebex.read.book.cafe.novel.database.dto.EventDto;

import java.util.List;

@Dao
public interface EventReportDao {

    @Insert
    void saveEventInfo(EventDto eventDto);

    @Query("SELECT * FROM event_report_info")
    List<EventDto> getAllEvent();

    @Query("DELETE FROM event_report_info WHERE time < :second")
    void deleteEventBefore(long second);

    /**
     * Uses the same strict less-than filter as deleteEventBefore, so a row whose time equals the
     * argument is neither returned nor deleted.
     */
    @Query("SELECT * FROM event_report_info WHERE time < :second")
    List<EventDto> getEventBefore(long second);

}
