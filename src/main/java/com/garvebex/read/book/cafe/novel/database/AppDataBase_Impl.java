/*
 * Supplies the SQLite side of AppDataBase for Room: createOpenHelper wraps a delegate that
 * creates, drops, opens and checks the two tables, and RoomOpenHelper calls it as the file is
 * created, upgraded or opened. The identity hash written into room_master_table at creation is
 * what later opens compare against. createInvalidationTracker names the same two tables, so
 * observers of them are told of writes. Each DAO is built lazily, once per database instance, and
 * is handed this database.
 */
package com.garvebex.read.book.cafe.novel.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvebex.read.book.cafe.novel.database.dao.EventReportDao;
import com.garvebex.read.book.cafe.novel.database.dao.EventReportDao_Impl;
import com.garvebex.read.book.cafe.novel.database.dao.VerifyFailOrderDao;
import com.garvebex.read.book.cafe.novel.database.dao.VerifyFailOrderDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDataBase, written by hand in the shape the Room 2.6 annotation
 * processor generates (no annotation processor runs in this build). Room.databaseBuilder finds it
 * by name. The schema must match the entities EventDto and VerifyFailOrderDto; change both together
 * and raise the version with a migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Written into room_master_table when the tables are created and checked by RoomOpenHelper on
  // every open; a file holding a different hash fails to open, so it has to change together with
  // the schema below.
  private static final String IDENTITY_HASH = "8250212d2c08db27ff06edce83d83426";

  // Set once by getEventReportDao; volatile, so a thread that sees it non-null also sees the fully
  // built DAO.
  private volatile EventReportDao _eventReportDao;

  private volatile VerifyFailOrderDao _verifyFailOrderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 here must equal the version in AppDataBase's @Database; AppDataBase.init adds no
    // Migration, so a file at another version makes Room fail to open instead of upgrading it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT means SQLite never reuses an id, even after rows are deleted; each
        // column's type and NOT NULL flag must match the TableInfo built in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_report_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `event_name` TEXT, `param` TEXT)");
        // Matches the TableInfo.Index in onValidateSchema: same name, not unique, time ascending.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_report_info_time` ON `event_report_info` (`time`)");
        // orderNo is the whole primary key and the only NOT NULL column, so one row exists per
        // order number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `verify_order` (`orderNo` TEXT NOT NULL, `orderType` INTEGER, `outOrderNo` TEXT, `googleProduct` TEXT, `receipt` TEXT, PRIMARY KEY(`orderNo`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps one hash row, so recreating the tables overwrites
        // it instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `event_report_info`");
        db.execSQL("DROP TABLE IF EXISTS `verify_order`");
        // Callbacks registered on the Room builder hear of the destructive drop; AppDataBase.init
        // registers none, so the list may be null.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is prepared and before the callbacks
        // run, so both work against a database Room already treats as open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrations run; this schema declares no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Column takes name, SQLite type, notNull and position in the primary key, so id is the
        // first and only key column and the others have position 0.
        final HashMap<String, TableInfo.Column> _columnsEventReportInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsEventReportInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReportInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReportInfo.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReportInfo.put("param", new TableInfo.Column("param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventReportInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventReportInfo = new HashSet<TableInfo.Index>(1);
        _indicesEventReportInfo.add(new TableInfo.Index("index_event_report_info_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoEventReportInfo = new TableInfo("event_report_info", _columnsEventReportInfo, _foreignKeysEventReportInfo, _indicesEventReportInfo);
        // TableInfo.read gets the columns, foreign keys and indices the file really has; any
        // difference, such as event_name being NOT NULL in the file, makes equals false and
        // returns the Expected/Found text, which Room raises as an exception.
        final TableInfo _existingEventReportInfo = TableInfo.read(db, "event_report_info");
        if (!_infoEventReportInfo.equals(_existingEventReportInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "event_report_info(com.garvebex.read.book.cafe.novel.database.dto.EventDto).\n"
                  + " Expected:\n" + _infoEventReportInfo + "\n"
                  + " Found:\n" + _existingEventReportInfo);
        }
        // The same check for verify_order: five columns, orderNo alone in the primary key, no
        // indices or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsVerifyOrder = new HashMap<String, TableInfo.Column>(5);
        _columnsVerifyOrder.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyOrder.put("orderType", new TableInfo.Column("orderType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyOrder.put("outOrderNo", new TableInfo.Column("outOrderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyOrder.put("googleProduct", new TableInfo.Column("googleProduct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyOrder.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerifyOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerifyOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerifyOrder = new TableInfo("verify_order", _columnsVerifyOrder, _foreignKeysVerifyOrder, _indicesVerifyOrder);
        final TableInfo _existingVerifyOrder = TableInfo.read(db, "verify_order");
        if (!_infoVerifyOrder.equals(_existingVerifyOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "verify_order(com.garvebex.read.book.cafe.novel.database.dto.VerifyFailOrderDto).\n"
                  + " Expected:\n" + _infoVerifyOrder + "\n"
                  + " Found:\n" + _existingVerifyOrder);
        }
        // Both tables matched; Room runs this check after migrations and when tables are created
        // in a file that already had some.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The RoomOpenHelper, given IDENTITY_HASH as both current and legacy hash, becomes the open
    // callback of the helper that the configured factory builds for the database name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches just the two table
    // names, which must match the tables created above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_report_info", "verify_order");
  }

  @Override
  public void clearAllTables() {
    // Room's guard throws on the main thread unless the builder allowed main-thread queries, and
    // AppDataBase.init does not allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs commit together or not at all; DELETE leaves sqlite_sequence alone, so the
      // next event id continues after the largest one ever used.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_report_info`");
      _db.execSQL("DELETE FROM `verify_order`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL is checkpointed after the transaction so VACUUM can shrink the file; VACUUM is
      // skipped while a caller's outer transaction is still open, since SQLite refuses it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventReportDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VerifyFailOrderDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so a version change needs an explicit Migration on the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public EventReportDao getEventReportDao() {
    // The fast path reads the volatile field without locking; on a miss the check repeats under
    // the database's monitor, so two threads cannot build two DAOs.
    if (_eventReportDao != null) {
      return _eventReportDao;
    } else {
      synchronized (this) {
        if (_eventReportDao == null) {
          _eventReportDao = new EventReportDao_Impl(this);
        }
        return _eventReportDao;
      }
    }
  }

  @Override
  public VerifyFailOrderDao getVerifyFailOrderDao() {
    // The same double-checked creation as getEventReportDao, under the same lock.
    if (_verifyFailOrderDao != null) {
      return _verifyFailOrderDao;
    } else {
      synchronized (this) {
        if (_verifyFailOrderDao == null) {
          _verifyFailOrderDao = new VerifyFailOrderDao_Impl(this);
        }
        return _verifyFailOrderDao;
      }
    }
  }
}
