package app.core

/**
 * The TAIJI table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface TaijiDao {
    fun findByDate(date: String): TaijiRecord?
    fun findAllByDates(dates: List<String>): List<TaijiRecord>
    fun save(item: TaijiRecord)
}
