package app.core

interface ItemRepository {
    /**
     * The result is nullable, so callers must handle a date with no record.
     */
    fun findByDate(date: String): SquareDanceRecord?
    fun findAllByDates(dates: List<String>): List<SquareDanceRecord>
    fun save(item: SquareDanceRecord)
}
