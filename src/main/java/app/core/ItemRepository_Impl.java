/*
 * Ties the shared RecordDao_Impl body to the SQUAREDANCE table and SquareDanceRecord. The base
 * class writes and reads the four columns. This subclass gives each record's date and builds a
 * SquareDanceRecord from a row's values.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * ItemRepository over the `SQUAREDANCE` table.
 */
public final class ItemRepository_Impl extends RecordDao_Impl<SquareDanceRecord> implements ItemRepository {
  public ItemRepository_Impl(@NonNull final RoomDatabase __db) {
    super(__db, "SQUAREDANCE");
  }

  @Override
  protected String dateOf(final SquareDanceRecord record) {
    return record.getDate();
  }

  @Override
  protected SquareDanceRecord newRecord(final String date, final long totalTime, final double totalCalorie,
      final double calorieUnit) {
    // Every value, calorieUnit included, comes from the row, so whatever default the record class
    // has is not used here.
    return new SquareDanceRecord(date, totalTime, totalCalorie, calorieUnit);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
