/*
 * Ties the shared RecordDao_Impl body to the RUNNING table and RunningRecord. The base class
 * writes and reads the rows. This subclass gives each record's date and builds a RunningRecord
 * from a row's four values.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * RunningDao over the `RUNNING` table.
 */
public final class RunningDao_Impl extends RecordDao_Impl<RunningRecord> implements RunningDao {
  public RunningDao_Impl(@NonNull final RoomDatabase __db) {
    super(__db, "RUNNING");
  }

  @Override
  protected String dateOf(final RunningRecord record) {
    return record.getDate();
  }

  @Override
  protected RunningRecord newRecord(final String date, final long totalTime, final double totalCalorie,
      final double calorieUnit) {
    // calorieUnit is taken from the row, so RunningRecord's 0.46 default is not used for records
    // read back.
    return new RunningRecord(date, totalTime, totalCalorie, calorieUnit);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
