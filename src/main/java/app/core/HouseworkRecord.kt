package app.core

// 家务
data class HouseworkRecord(
    val date: String,
    override var totalTime: Long,
    override var totalCalorie: Double,
    override val calorieUnit: Double = 0.17
) : ExerciseRecord(date, totalTime, totalCalorie, calorieUnit)
