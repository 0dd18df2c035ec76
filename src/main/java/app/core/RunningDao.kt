package app.core

/**
 * The RUNNING table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface RunningDao {
    fun findByName(name: String): RunningRecord?
    fun findAllByNames(names: List<String>): List<RunningRecord>
    fun save(item: RunningRecord)
}
