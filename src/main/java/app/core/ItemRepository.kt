package app.core

interface ItemRepository {
    /**
     * The result is nullable, so callers must handle a name with no record.
     */
    fun findByName(name: String): SquareDanceRecord?
    fun findAllByNames(names: List<String>): List<SquareDanceRecord>
    fun save(item: SquareDanceRecord)
}
