/*
 * Ties the shared RecordDao_Impl logic to the BADMINTON table by telling it how to read a record's
 * date and how to build a BadmintonRecord from one row's values.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * BadmintonDao over the `BADMINTON` table.
 */
public final class BadmintonDao_Impl extends RecordDao_Impl<BadmintonRecord> implements BadmintonDao {
  public BadmintonDao_Impl(@NonNull final RoomDatabase __db) {
    super(__db, "BADMINTON");
  }

  @Override
  protected String dateOf(final BadmintonRecord record) {
    return record.getDate();
  }

  @Override
  protected BadmintonRecord newRecord(final String date, final long totalTime, final double totalCalorie,
      final double calorieUnit) {
    return new BadmintonRecord(date, totalTime, totalCalorie, calorieUnit);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for this table's columns.
    return Collections.emptyList();
  }
}
