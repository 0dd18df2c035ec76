package app.core

/**
 * The BADMINTON table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface BadmintonDao {
    fun findByDate(date: String): BadmintonRecord?
    fun findAllByDates(dates: List<String>): List<BadmintonRecord>
    fun save(item: BadmintonRecord)
}
