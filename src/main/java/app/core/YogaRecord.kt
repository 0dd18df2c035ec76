package app.core

// 瑜伽
data class YogaRecord(
    val date: String,
    override var totalTime: Long,
    override var totalCalorie: Double,
    override val calorieUnit: Double = 0.14
) : ExerciseRecord(date, totalTime, totalCalorie, calorieUnit)
