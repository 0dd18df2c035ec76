package app.core

// 羽毛球
data class BadmintonRecord(
    val date: String,
    override var totalTime: Long,
    override var totalCalorie: Double,
    override val calorieUnit: Double = 0.32
) : ExerciseRecord(date, totalTime, totalCalorie, calorieUnit)
