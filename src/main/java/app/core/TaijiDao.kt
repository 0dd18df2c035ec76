package app.core

/**
 * The TAIJI table: one row per current_date (yyyy-MM-dd); save replaces that day's row.
 */
interface TaijiDao {
    fun findByName(name: String): TaijiRecord?
    fun findAllByNames(names: List<String>): List<TaijiRecord>
    fun save(item: TaijiRecord)
}
