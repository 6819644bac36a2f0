/*
 * Room entity for one row of event_report_info, also a Gson-serializable record of an event name,
 * parameter string and time.
 */
package com.garvebex.read.book.cafe.novel.database.dto;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The index on time serves the time < ? queries in EventReportDao.
 */
@Entity(tableName = "event_report_info",indices = {@Index(value = "time")})
public class EventDto implements Serializable {

    // Left at 0 for new events so the insert generates a key; excluded from JSON when Gson honours
    // @Expose.
    @PrimaryKey(autoGenerate = true)
    @Expose(serialize = false,deserialize = false)
    public int id;

    @Expose
    @SerializedName("time")
    @ColumnInfo(name = "time")
    public long time;

    @Expose
    @SerializedName("event_name")
    @ColumnInfo(name = "event_name")
    public String event_name;

    @Expose
    @SerializedName("param")
    @ColumnInfo(name = "param")
    public String param;

    // id stays 0 here, which makes the DAO insert assign a fresh key.
    public EventDto(String event_name, String param, long time) {
        this.event_name = event_name;
        this.param = param;
        this.time = time;
    }

}
