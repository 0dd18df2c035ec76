package app.core

/**
 * The YOGA table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface YogaDao {
    fun findByName(name: String): YogaRecord?
    fun findAllByNames(names: List<String>): List<YogaRecord>
    fun save(item: YogaRecord)
}
