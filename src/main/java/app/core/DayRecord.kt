package app.core

/**
 * One day on the records page: its label, totals, and the six sports' records of that day.
 */
class DayRecord {
    var date: String = ""
    var totalTime: Long = 0L
    var totalCalorie: Double = 0.0
    var records: List<ExerciseRecord> = emptyList()
}
