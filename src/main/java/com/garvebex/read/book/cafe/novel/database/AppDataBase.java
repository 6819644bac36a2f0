package com.garvebex.read.book.cafe.novel.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garvebex.read.book.cafe.novel.database.dao.EventReportDao;
import com.garvebex.read.book.cafe.novel.database.dao.VerifyFailOrderDao;
import com.garvebex.read.book.cafe.novel.database.dto.EventDto;
import com.garvebex.read.book.cafe.novel.database.dto.VerifyFailOrderDto;

/**
 * The app's Room database: queued analytics events and purchase verifications that failed and are
 * retried later. init must run (Application.onCreate) before getInstance.
 */
@Database(entities = {EventDto.class, VerifyFailOrderDto.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_NAME = "novel_app.db";

    private static volatile AppDataBase sInstance;

    /**
     * Builds the database once; later calls do nothing. Room opens the file on first access.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (AppDataBase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, DB_NAME)
                            .build();
                }
            }
        }
    }

    /**
     * @throws IllegalStateException before init
     */
    public static AppDataBase getInstance() {
        AppDataBase instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("AppDataBase.init has not been called");
        }
        return instance;
    }

    public abstract EventReportDao getEventReportDao();

    public abstract VerifyFailOrderDao getVerifyFailOrderDao();
}
