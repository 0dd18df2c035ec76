/*
 * Reads and writes the single row of per-sport flags in the sports_setting table through Room. The
 * constructor builds an insertion adapter whose insert-or-replace statement binds the entity's id
 * and six booleans as 0 or 1. save runs that adapter inside a transaction. getSetting reads the
 * first row, turns each integer column back into a boolean, and returns null when the table is
 * empty.
 */
package app.core;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

/**
 * SportsSettingDao over the `sports_setting` table, in the form Room generates: saved by
 * insert-or-replace on id.
 */
public final class SportsSettingDao_Impl implements SportsSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SportsSetting> __insertionAdapterOfSportsSetting;

  public SportsSettingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportsSetting = new EntityInsertionAdapter<SportsSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a save whose id is already present overwrite that row instead of
        // failing. Because the view model always saves with id 1, the table stays at one row.
        return "INSERT OR REPLACE INTO `sports_setting` (`id`,`running`,`housWork`,`yugao`,`taiji`,`badminton`,`squaredance`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SportsSetting entity) {
        // Placeholders are 1-based and follow the column order in createQuery. Each boolean is
        // stored as 1 for true and 0 for false, so running=true and yugao=false bind 1 and 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRunning() ? 1 : 0);
        statement.bindLong(3, entity.getHousWork() ? 1 : 0);
        statement.bindLong(4, entity.getYugao() ? 1 : 0);
        statement.bindLong(5, entity.getTaiji() ? 1 : 0);
        statement.bindLong(6, entity.getBadminton() ? 1 : 0);
        statement.bindLong(7, entity.getSquaredance() ? 1 : 0);
      }
    };
  }

  @Override
  public void save(final SportsSetting setting) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only when setTransactionSuccessful was reached. An exception from
    // insert therefore rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportsSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SportsSetting getSetting() {
    // There is no ORDER BY, so LIMIT 1 returns whichever row SQLite yields first. With a single
    // row, that row is the setting.
    final String _sql = "SELECT * FROM `sports_setting` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields null, and the view model replaces it with a default SportsSetting.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are found by name, so a missing column throws. Any non-zero integer reads as true.
      return new SportsSetting(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "running")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "housWork")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "yugao")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "taiji")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "badminton")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "squaredance")) != 0);
    } finally {
      // Both the null return and the row return pass through here, closing the cursor and
      // releasing the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is an integer, so no type converter is needed.
    return Collections.emptyList();
  }
}
