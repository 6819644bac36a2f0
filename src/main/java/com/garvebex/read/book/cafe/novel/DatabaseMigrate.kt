/*
 * Holds Room migrations; MIGRATION_1_2 moves the schema from version 1 to 2.
 */
package com.garvebex.read.book.cafe.novel

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrate {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing book_info rows receive 201 for the new non-null onLineStatus column.
            database.execSQL("ALTER TABLE book_info ADD COLUMN onLineStatus INTEGER NOT NULL DEFAULT 201")
        }
    }
}
