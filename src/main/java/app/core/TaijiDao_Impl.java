/*
 * Adapts the shared RecordDao_Impl base to the TAIJI table. The constructor passes the table name.
 * The two overrides tell the base how to read a TaijiRecord's date and how to build a record from
 * date, time, calorie and unit values.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * TaijiDao over the `TAIJI` table.
 */
public final class TaijiDao_Impl extends RecordDao_Impl<TaijiRecord> implements TaijiDao {
  public TaijiDao_Impl(@NonNull final RoomDatabase __db) {
    super(__db, "TAIJI");
  }

  @Override
  protected String dateOf(final TaijiRecord record) {
    return record.getDate();
  }

  @Override
  protected TaijiRecord newRecord(final String date, final long totalTime, final double totalCalorie,
      final double calorieUnit) {
    return new TaijiRecord(date, totalTime, totalCalorie, calorieUnit);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
