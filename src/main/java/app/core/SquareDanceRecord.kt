package app.core

// 广场舞
data class SquareDanceRecord(
    val date: String,
    override var totalTime: Long,
    override var totalCalorie: Double,
    override val calorieUnit: Double = 0.29
) : ExerciseRecord(date, totalTime, totalCalorie, calorieUnit)
