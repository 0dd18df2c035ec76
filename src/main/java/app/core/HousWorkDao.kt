package app.core

/**
 * The HOUSWORK table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface HousWorkDao {
    fun findByName(name: String): HouseworkRecord?
    fun findAllByNames(names: List<String>): List<HouseworkRecord>
    fun save(item: HouseworkRecord)
}
