package app.core

/**
 * The RUNNING table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface RunningDao {
    fun findByDate(date: String): RunningRecord?
    fun findAllByDates(dates: List<String>): List<RunningRecord>
    fun save(item: RunningRecord)
}
