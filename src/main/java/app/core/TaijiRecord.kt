/*
 * Taiji exercise record whose calorieUnit defaults to 0.23; toString prints Taiji(...) instead of
 * the data class default TaijiRecord(...).
 */
package app.core

// 太极
data class TaijiRecord(
    val date: String,
    override var totalTime: Long,
    override var totalCalorie: Double,
    override val calorieUnit: Double = 0.23
) : ExerciseRecord(date, totalTime, totalCalorie, calorieUnit) {
    override fun toString(): String =
        "Taiji(date=$date, totalTime=$totalTime, totalCalorie=$totalCalorie, calorieUnit=$calorieUnit)"
}
