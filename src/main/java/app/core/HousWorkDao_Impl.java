/*
 * Ties the shared RecordDao_Impl body to the HOUSWORK table and HouseworkRecord. The base class
 * builds the SQL and reads the four columns. This subclass only gives the row's date and turns
 * cursor values into a record.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * HousWorkDao over the `HOUSWORK` table.
 */
public final class HousWorkDao_Impl extends RecordDao_Impl<HouseworkRecord> implements HousWorkDao {
  public HousWorkDao_Impl(@NonNull final RoomDatabase __db) {
    super(__db, "HOUSWORK");
  }

  @Override
  protected String dateOf(final HouseworkRecord record) {
    return record.getDate();
  }

  @Override
  protected HouseworkRecord newRecord(final String date, final long totalTime, final double totalCalorie,
      final double calorieUnit) {
    // calorieUnit is passed from the stored row, so HouseworkRecord's 0.17 default never applies
    // to rows read back.
    return new HouseworkRecord(date, totalTime, totalCalorie, calorieUnit);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
