package app.core

/**
 * The HOUSWORK table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface HousWorkDao {
    fun findByDate(date: String): HouseworkRecord?
    fun findAllByDates(dates: List<String>): List<HouseworkRecord>
    fun save(item: HouseworkRecord)
}
