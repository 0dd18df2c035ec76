package app.core

/**
 * One day's row of one sport: seconds spent, calories burnt, and the calories per second of that
 * sport. The subclasses (TaijiRecord and the others) are the rows of the six tables.
 */
open class ExerciseRecord(
    date: String,
    open var totalTime: Long,
    open var totalCalorie: Double,
    open val calorieUnit: Double
)
