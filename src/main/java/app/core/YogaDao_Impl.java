/*
 * Adapts the shared RecordDao_Impl base to the YOGA table. The constructor passes the table name.
 * The two overrides tell the base how to read a YogaRecord's date and how to build a record from
 * date, time, calorie and unit values.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * YogaDao over the `YOGA` table.
 */
public final class YogaDao_Impl extends RecordDao_Impl<YogaRecord> implements YogaDao {
  public YogaDao_Impl(@NonNull final RoomDatabase __db) {
    super(__db, "YOGA");
  }

  @Override
  protected String dateOf(final YogaRecord record) {
    return record.getDate();
  }

  @Override
  protected YogaRecord newRecord(final String date, final long totalTime, final double totalCalorie,
      final double calorieUnit) {
    return new YogaRecord(date, totalTime, totalCalorie, calorieUnit);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
