/*
 * Implements the Room database that creates, checks and opens a SQLite schema with six activity
 * tables and one settings table. The six activity tables are RUNNING, HOUSWORK, YOGA, TAIJI,
 * BADMINTON and SQUAREDANCE; each has the same four columns and is keyed by current_date text,
 * while sports_setting is keyed by an integer id. createOpenHelper wraps a RoomOpenHelper delegate
 * inside the SupportSQLiteOpenHelper built by the configured factory; that delegate builds or
 * drops tables, validates their layout and, on open, hands the connection to the invalidation
 * tracker and the registered callbacks. createInvalidationTracker lists the same seven tables so
 * observers learn of changes, and clearAllTables empties them together. Each DAO getter builds its
 * instance once under a lock and then returns that same instance to every later caller.
 */
package com.alvaza.sport.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.core.BadmintonDao;
import app.core.BadmintonDao_Impl;
import app.core.HousWorkDao;
import app.core.HousWorkDao_Impl;
import app.core.ItemRepository;
import app.core.ItemRepository_Impl;
import app.core.RunningDao;
import app.core.RunningDao_Impl;
import app.core.SportsSettingDao;
import app.core.SportsSettingDao_Impl;
import app.core.TaijiDao;
import app.core.TaijiDao_Impl;
import app.core.YogaDao;
import app.core.YogaDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SportsAppDatabase_Impl extends SportsAppDatabase {
  /**
   * Each DAO field stays null until its getter first runs; volatile lets a thread reading outside
   * the lock see a fully constructed instance once another thread has assigned it.
   */
  public volatile BadmintonDao badmintonDao;

  public volatile HousWorkDao housWorkDao;

  public volatile RunningDao runningDao;

  public volatile SportsSettingDao sportsSettingDao;

  public volatile ItemRepository itemRepository;

  public volatile TaijiDao taijiDao;

  public volatile YogaDao yogaDao;

  /**
   * Builds the helper through which the base class reaches SQLite; RoomOpenHelper compares the
   * hash stored in the file with the two strings passed after the delegate to decide whether the
   * file already matches this schema.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 8; the identity hash is also written to room_master_table.
    final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // Runs on a file with no schema yet; IF NOT EXISTS keeps a rerun from failing on tables
      // already present. Because current_date is the primary key, each activity table holds at
      // most one row per date, so a plain second insert for the same date fails on the key
      // constraint.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RUNNING` (`current_date` TEXT NOT NULL, `total_time` INTEGER NOT NULL, `total_calorie` REAL NOT NULL, `calorie_unit` REAL NOT NULL, PRIMARY KEY(`current_date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HOUSWORK` (`current_date` TEXT NOT NULL, `total_time` INTEGER NOT NULL, `total_calorie` REAL NOT NULL, `calorie_unit` REAL NOT NULL, PRIMARY KEY(`current_date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `YOGA` (`current_date` TEXT NOT NULL, `total_time` INTEGER NOT NULL, `total_calorie` REAL NOT NULL, `calorie_unit` REAL NOT NULL, PRIMARY KEY(`current_date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAIJI` (`current_date` TEXT NOT NULL, `total_time` INTEGER NOT NULL, `total_calorie` REAL NOT NULL, `calorie_unit` REAL NOT NULL, PRIMARY KEY(`current_date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BADMINTON` (`current_date` TEXT NOT NULL, `total_time` INTEGER NOT NULL, `total_calorie` REAL NOT NULL, `calorie_unit` REAL NOT NULL, PRIMARY KEY(`current_date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SQUAREDANCE` (`current_date` TEXT NOT NULL, `total_time` INTEGER NOT NULL, `total_calorie` REAL NOT NULL, `calorie_unit` REAL NOT NULL, PRIMARY KEY(`current_date`))");
        // Holds settings rows keyed by integer id, with one NOT NULL integer column per activity
        // name exactly as written here, including yugao and housWork.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sports_setting` (`id` INTEGER NOT NULL, `running` INTEGER NOT NULL, `housWork` INTEGER NOT NULL, `yugao` INTEGER NOT NULL, `taiji` INTEGER NOT NULL, `badminton` INTEGER NOT NULL, `squaredance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must equal the first hash handed to RoomOpenHelper, because opening reads
        // it back from row 42 and rejects the file when the two differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15b17d652ee1d46250ece9f6f86dcbf4')");
      }

      // Used when data is thrown away instead of migrated; it removes the seven tables but leaves
      // room_master_table, then tells every registered callback so it can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RUNNING`");
        _db.execSQL("DROP TABLE IF EXISTS `HOUSWORK`");
        _db.execSQL("DROP TABLE IF EXISTS `YOGA`");
        _db.execSQL("DROP TABLE IF EXISTS `TAIJI`");
        _db.execSQL("DROP TABLE IF EXISTS `BADMINTON`");
        _db.execSQL("DROP TABLE IF EXISTS `SQUAREDANCE`");
        _db.execSQL("DROP TABLE IF EXISTS `sports_setting`");
        // mCallbacks is null when no callbacks were added, so the loop is guarded rather than
        // assumed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file, so callbacks see the tables already in place;
      // they run in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, since the tracker and later
        // queries work through this connection; callbacks run last and so see a fully prepared
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before any migration step runs, so migrations start without
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of every table with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRUNNING = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type affinity, NOT NULL and primary-key position; position 1
        // makes current_date the only key column, while 0 marks the other three as outside the
        // key.
        _columnsRUNNING.put("current_date", new TableInfo.Column("current_date", "TEXT", true, 1, null, 1));
        _columnsRUNNING.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        _columnsRUNNING.put("total_calorie", new TableInfo.Column("total_calorie", "REAL", true, 0, null, 1));
        _columnsRUNNING.put("calorie_unit", new TableInfo.Column("calorie_unit", "REAL", true, 0, null, 1));
        // No foreign keys or indices are declared, so the expected layout carries empty sets for
        // both.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRUNNING = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRUNNING = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRUNNING = new TableInfo("RUNNING", _columnsRUNNING, _foreignKeysRUNNING, _indicesRUNNING);
        // Reads the live table layout back from SQLite; a missing table produces an info that
        // differs from the expected one, and the message then shows what was actually found.
        final TableInfo _existingRUNNING = TableInfo.read(_db, "RUNNING");
        // Returns on the first mismatch, so tables after a failing one are never checked;
        // RoomOpenHelper turns a false result into an exception carrying this text, which names
        // both the table and its entity class.
        if (! _infoRUNNING.equals(_existingRUNNING)) {
          return new RoomOpenHelper.ValidationResult(false, "RUNNING(com.alvaza.sport.db.Running).\n"
                  + " Expected:\n" + _infoRUNNING + "\n"
                  + " Found:\n" + _existingRUNNING);
        }
        // Same four-column check as RUNNING; tables are checked in creation order, so failing here
        // means RUNNING already matched.
        final HashMap<String, TableInfo.Column> _columnsHOUSWORK = new HashMap<String, TableInfo.Column>(4);
        _columnsHOUSWORK.put("current_date", new TableInfo.Column("current_date", "TEXT", true, 1, null, 1));
        _columnsHOUSWORK.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        _columnsHOUSWORK.put("total_calorie", new TableInfo.Column("total_calorie", "REAL", true, 0, null, 1));
        _columnsHOUSWORK.put("calorie_unit", new TableInfo.Column("calorie_unit", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHOUSWORK = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHOUSWORK = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHOUSWORK = new TableInfo("HOUSWORK", _columnsHOUSWORK, _foreignKeysHOUSWORK, _indicesHOUSWORK);
        final TableInfo _existingHOUSWORK = TableInfo.read(_db, "HOUSWORK");
        if (! _infoHOUSWORK.equals(_existingHOUSWORK)) {
          return new RoomOpenHelper.ValidationResult(false, "HOUSWORK(com.alvaza.sport.db.HousWork).\n"
                  + " Expected:\n" + _infoHOUSWORK + "\n"
                  + " Found:\n" + _existingHOUSWORK);
        }
        final HashMap<String, TableInfo.Column> _columnsYOGA = new HashMap<String, TableInfo.Column>(4);
        _columnsYOGA.put("current_date", new TableInfo.Column("current_date", "TEXT", true, 1, null, 1));
        _columnsYOGA.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        _columnsYOGA.put("total_calorie", new TableInfo.Column("total_calorie", "REAL", true, 0, null, 1));
        _columnsYOGA.put("calorie_unit", new TableInfo.Column("calorie_unit", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYOGA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYOGA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYOGA = new TableInfo("YOGA", _columnsYOGA, _foreignKeysYOGA, _indicesYOGA);
        final TableInfo _existingYOGA = TableInfo.read(_db, "YOGA");
        if (! _infoYOGA.equals(_existingYOGA)) {
          return new RoomOpenHelper.ValidationResult(false, "YOGA(com.alvaza.sport.db.Yoga).\n"
                  + " Expected:\n" + _infoYOGA + "\n"
                  + " Found:\n" + _existingYOGA);
        }
        final HashMap<String, TableInfo.Column> _columnsTAIJI = new HashMap<String, TableInfo.Column>(4);
        _columnsTAIJI.put("current_date", new TableInfo.Column("current_date", "TEXT", true, 1, null, 1));
        _columnsTAIJI.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        _columnsTAIJI.put("total_calorie", new TableInfo.Column("total_calorie", "REAL", true, 0, null, 1));
        _columnsTAIJI.put("calorie_unit", new TableInfo.Column("calorie_unit", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAIJI = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAIJI = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAIJI = new TableInfo("TAIJI", _columnsTAIJI, _foreignKeysTAIJI, _indicesTAIJI);
        final TableInfo _existingTAIJI = TableInfo.read(_db, "TAIJI");
        if (! _infoTAIJI.equals(_existingTAIJI)) {
          return new RoomOpenHelper.ValidationResult(false, "TAIJI(com.alvaza.sport.db.Taiji).\n"
                  + " Expected:\n" + _infoTAIJI + "\n"
                  + " Found:\n" + _existingTAIJI);
        }
        final HashMap<String, TableInfo.Column> _columnsBADMINTON = new HashMap<String, TableInfo.Column>(4);
        _columnsBADMINTON.put("current_date", new TableInfo.Column("current_date", "TEXT", true, 1, null, 1));
        _columnsBADMINTON.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        _columnsBADMINTON.put("total_calorie", new TableInfo.Column("total_calorie", "REAL", true, 0, null, 1));
        _columnsBADMINTON.put("calorie_unit", new TableInfo.Column("calorie_unit", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBADMINTON = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBADMINTON = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBADMINTON = new TableInfo("BADMINTON", _columnsBADMINTON, _foreignKeysBADMINTON, _indicesBADMINTON);
        final TableInfo _existingBADMINTON = TableInfo.read(_db, "BADMINTON");
        if (! _infoBADMINTON.equals(_existingBADMINTON)) {
          return new RoomOpenHelper.ValidationResult(false, "BADMINTON(com.alvaza.sport.db.Badminton).\n"
                  + " Expected:\n" + _infoBADMINTON + "\n"
                  + " Found:\n" + _existingBADMINTON);
        }
        // SQUAREDANCE is validated like the other activity tables even though no getter below
        // returns a DAO named for it.
        final HashMap<String, TableInfo.Column> _columnsSQUAREDANCE = new HashMap<String, TableInfo.Column>(4);
        _columnsSQUAREDANCE.put("current_date", new TableInfo.Column("current_date", "TEXT", true, 1, null, 1));
        _columnsSQUAREDANCE.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        _columnsSQUAREDANCE.put("total_calorie", new TableInfo.Column("total_calorie", "REAL", true, 0, null, 1));
        _columnsSQUAREDANCE.put("calorie_unit", new TableInfo.Column("calorie_unit", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSQUAREDANCE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSQUAREDANCE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSQUAREDANCE = new TableInfo("SQUAREDANCE", _columnsSQUAREDANCE, _foreignKeysSQUAREDANCE, _indicesSQUAREDANCE);
        final TableInfo _existingSQUAREDANCE = TableInfo.read(_db, "SQUAREDANCE");
        if (! _infoSQUAREDANCE.equals(_existingSQUAREDANCE)) {
          return new RoomOpenHelper.ValidationResult(false, "SQUAREDANCE(com.alvaza.sport.db.Squaredance).\n"
                  + " Expected:\n" + _infoSQUAREDANCE + "\n"
                  + " Found:\n" + _existingSQUAREDANCE);
        }
        // Seven columns, with id as the sole key column at position 1 and the six activity flags
        // as plain NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSportsSetting = new HashMap<String, TableInfo.Column>(7);
        _columnsSportsSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSportsSetting.put("running", new TableInfo.Column("running", "INTEGER", true, 0, null, 1));
        _columnsSportsSetting.put("housWork", new TableInfo.Column("housWork", "INTEGER", true, 0, null, 1));
        _columnsSportsSetting.put("yugao", new TableInfo.Column("yugao", "INTEGER", true, 0, null, 1));
        _columnsSportsSetting.put("taiji", new TableInfo.Column("taiji", "INTEGER", true, 0, null, 1));
        _columnsSportsSetting.put("badminton", new TableInfo.Column("badminton", "INTEGER", true, 0, null, 1));
        _columnsSportsSetting.put("squaredance", new TableInfo.Column("squaredance", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportsSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportsSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportsSetting = new TableInfo("sports_setting", _columnsSportsSetting, _foreignKeysSportsSetting, _indicesSportsSetting);
        final TableInfo _existingSportsSetting = TableInfo.read(_db, "sports_setting");
        if (! _infoSportsSetting.equals(_existingSportsSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "sports_setting(com.alvaza.sport.db.SportsSetting).\n"
                  + " Expected:\n" + _infoSportsSetting + "\n"
                  + " Found:\n" + _existingSportsSetting);
        }
        // Reached only when all seven tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15b17d652ee1d46250ece9f6f86dcbf4", "951eb352e306e3001465deffd3b227de");
    // The file name comes straight from the configuration; the callback built above is what runs
    // create, open, migrate and validation against that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(callback)
        .build();
    // The configuration's factory decides which SQLite implementation actually backs the helper;
    // this method only returns it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only watch tables named here, so this list has to follow any table added to or
    // removed from createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RUNNING","HOUSWORK","YOGA","TAIJI","BADMINTON","SQUAREDANCE","sports_setting");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, since emptying and vacuuming every table can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so either every table is emptied or, if one
      // statement throws, endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RUNNING`");
      _db.execSQL("DELETE FROM `HOUSWORK`");
      _db.execSQL("DELETE FROM `YOGA`");
      _db.execSQL("DELETE FROM `TAIJI`");
      _db.execSQL("DELETE FROM `BADMINTON`");
      _db.execSQL("DELETE FROM `SQUAREDANCE`");
      _db.execSQL("DELETE FROM `sports_setting`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete: the FULL checkpoint copies the write-ahead log into the
      // main file before VACUUM rebuilds it to release the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction
      // opened by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so the
   * base class can match them against the converters supplied in the configuration.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BadmintonDao.class, BadmintonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HousWorkDao.class, HousWorkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RunningDao.class, RunningDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportsSettingDao.class, SportsSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemRepository.class, ItemRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaijiDao.class, TaijiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YogaDao.class, YogaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked creation: the unlocked read skips the lock once the DAO exists, and the second
   * check inside the lock stops a racing thread from building a duplicate. If threads A and B both
   * see null, A builds the DAO inside the lock, and B then finds the field set and returns A's
   * instance.
   */
  @Override
  public BadmintonDao getBadmintonDao() {
    if (badmintonDao != null) {
      return badmintonDao;
    } else {
      // The lock is the database object itself, shared by all seven getters, so first-time
      // creation of different DAOs happens one at a time.
      synchronized(this) {
        if(badmintonDao == null) {
          badmintonDao = new BadmintonDao_Impl(this);
        }
        return badmintonDao;
      }
    }
  }

  /**
   * Same lazy pattern as getBadmintonDao; the implementation receives this database instance to
   * run its queries.
   */
  @Override
  public HousWorkDao getHousWorkDao() {
    if (housWorkDao != null) {
      return housWorkDao;
    } else {
      synchronized(this) {
        if(housWorkDao == null) {
          housWorkDao = new HousWorkDao_Impl(this);
        }
        return housWorkDao;
      }
    }
  }

  /**
   * Built once on first request; every later call returns that same RunningDao.
   */
  @Override
  public RunningDao getRunningDao() {
    if (runningDao != null) {
      return runningDao;
    } else {
      synchronized(this) {
        if(runningDao == null) {
          runningDao = new RunningDao_Impl(this);
        }
        return runningDao;
      }
    }
  }

  /**
   * The settings DAO is created lazily like the activity DAOs and shares the same lock.
   */
  @Override
  public SportsSettingDao getSportsSettingDao() {
    if (sportsSettingDao != null) {
      return sportsSettingDao;
    } else {
      synchronized(this) {
        if(sportsSettingDao == null) {
          sportsSettingDao = new SportsSettingDao_Impl(this);
        }
        return sportsSettingDao;
      }
    }
  }

  /**
   * ItemRepository is produced by the same double-checked pattern, backed by ItemRepository_Impl
   * and given this database.
   */
  @Override
  public ItemRepository getItemRepository() {
    if (itemRepository != null) {
      return itemRepository;
    } else {
      synchronized(this) {
        if(itemRepository == null) {
          itemRepository = new ItemRepository_Impl(this);
        }
        return itemRepository;
      }
    }
  }

  /**
   * Returns the single TaijiDao, creating it under the lock only when the field is still null.
   */
  @Override
  public TaijiDao getTaijiDao() {
    if (taijiDao != null) {
      return taijiDao;
    } else {
      synchronized(this) {
        if(taijiDao == null) {
          taijiDao = new TaijiDao_Impl(this);
        }
        return taijiDao;
      }
    }
  }

  /**
   * Returns the single YogaDao; the re-check inside the lock keeps two threads from each creating
   * one.
   */
  @Override
  public YogaDao getYogaDao() {
    if (yogaDao != null) {
      return yogaDao;
    } else {
      synchronized(this) {
        if(yogaDao == null) {
          yogaDao = new YogaDao_Impl(this);
        }
        return yogaDao;
      }
    }
  }
}
