package app.core

/**
 * The YOGA table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface YogaDao {
    fun findByDate(date: String): YogaRecord?
    fun findAllByDates(dates: List<String>): List<YogaRecord>
    fun save(item: YogaRecord)
}
