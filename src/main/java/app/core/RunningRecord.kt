package app.core

// 跑步
data class RunningRecord(
    val date: String,
    override var totalTime: Long,
    override var totalCalorie: Double,
    override val calorieUnit: Double = 0.46
) : ExerciseRecord(date, totalTime, totalCalorie, calorieUnit)
