/*
 * Gives each sports DAO one shared Room-style body over a table whose name the subclass passes in.
 * save writes a record through an insert-or-replace statement. findByDate and findAllByDates read
 * rows back through the same column names. The subclass fills in two hooks: dateOf gives the value
 * for the current_date column, and newRecord turns cursor values into its record type. Every call
 * asserts it is not inside a suspending transaction before it touches the database.
 */
package app.core;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * The six sports tables share one layout, so their DAOs share this body, in the form Room generates:
 * rows keyed by `current_date`, saved by insert-or-replace. A subclass names its table and makes its
 * record type.
 */
public abstract class RecordDao_Impl<T extends ExerciseRecord> {
  private final RoomDatabase __db;

  private final String __table;

  /**
   * Built once per DAO. Room's insertion adapter prepares createQuery's statement and binds each
   * entity through bind on every insert.
   */
  private final EntityInsertionAdapter<T> __insertionAdapter;

  protected RecordDao_Impl(@NonNull final RoomDatabase __db, @NonNull final String __table) {
    this.__db = __db;
    this.__table = __table;
    this.__insertionAdapter = new EntityInsertionAdapter<T>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The table name is joined into the SQL rather than bound, because SQLite binds only
        // values, not identifiers. It comes only from subclass constructors. OR REPLACE removes
        // any row that clashes on a unique constraint before inserting.
        return "INSERT OR REPLACE INTO `" + __table + "` (`current_date`,`total_time`,`total_calorie`,`calorie_unit`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final T entity) {
        // Positions 1 to 4 follow the column order listed in createQuery, so the two must change
        // together.
        statement.bindString(1, dateOf(entity));
        statement.bindLong(2, entity.getTotalTime());
        statement.bindDouble(3, entity.getTotalCalorie());
        statement.bindDouble(4, entity.getCalorieUnit());
      }
    };
  }

  protected abstract String dateOf(T record);

  protected abstract T newRecord(String date, long totalTime, double totalCalorie, double calorieUnit);

  /**
   * Runs the insert in its own transaction. setTransactionSuccessful must come before
   * endTransaction or the write rolls back. The finally block ends the transaction even when the
   * insert throws.
   */
  public void save(final T item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public T findByDate(final String date) {
    // current_date is also an SQL keyword (today's date), so the column is always quoted.
    final String _sql = "SELECT * FROM `" + __table + "` WHERE `current_date` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads only the first matching row and gives null when no row has that date.
      return _cursor.moveToFirst() ? __entity(_cursor) : null;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when __entity
      // throws on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  public List<T> findAllByDates(final List<String> dates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `").append(__table).append("` WHERE `current_date` IN (");
    // There is one placeholder per date, so three dates give IN (?,?,?). An empty list gives IN
    // (), which SQLite accepts, and the result is then an empty list.
    final int _inputSize = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // Dates are bound from index 1 in list order. A repeated date just repeats a placeholder and
    // does not repeat rows.
    for (String _item : dates) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows come in whatever order SQLite returns, not in the order of dates, and dates with no
      // row are left out.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks each column up by name, which throws IllegalArgumentException if one is absent, and
   * hands the four values to the subclass's newRecord.
   */
  private T __entity(@NonNull final Cursor _cursor) {
    return newRecord(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "current_date")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total_time")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "total_calorie")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "calorie_unit")));
  }
}
