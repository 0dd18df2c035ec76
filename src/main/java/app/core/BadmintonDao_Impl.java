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
import java.util.Collections;
import java.util.List;

/**
 * BadmintonDao over the `BADMINTON` table, in the form Room generates: rows keyed by `current_date`, saved by
 * insert-or-replace.
 */
public final class BadmintonDao_Impl implements BadmintonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BadmintonRecord> __insertionAdapterOfBadmintonRecord;

  public BadmintonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadmintonRecord = new EntityInsertionAdapter<BadmintonRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `BADMINTON` (`current_date`,`total_time`,`total_calorie`,`calorie_unit`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BadmintonRecord entity) {
        statement.bindString(1, entity.getDate());
        statement.bindLong(2, entity.getTotalTime());
        statement.bindDouble(3, entity.getTotalCalorie());
        statement.bindDouble(4, entity.getCalorieUnit());
      }
    };
  }

  @Override
  public void save(final BadmintonRecord item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadmintonRecord.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BadmintonRecord findByName(final String name) {
    // current_date is also an SQL keyword (today's date), so the column is always quoted.
    final String _sql = "SELECT * FROM `BADMINTON` WHERE `current_date` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityOfBadmintonRecord(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BadmintonRecord> findAllByNames(final List<String> names) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `BADMINTON` WHERE `current_date` IN (");
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : names) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BadmintonRecord> _result = new ArrayList<BadmintonRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityOfBadmintonRecord(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private BadmintonRecord __entityOfBadmintonRecord(@NonNull final Cursor _cursor) {
    return new BadmintonRecord(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "current_date")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total_time")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "total_calorie")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "calorie_unit")));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
