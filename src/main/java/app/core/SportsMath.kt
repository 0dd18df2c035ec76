package app.core

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic for calories, so that sums of doubles such as 0.1 + 0.2 come out exact.
 */
object SportsMath {
    fun calculate(a: Double, b: Double): Double =
        BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).toDouble()

    /**
     * Calories of [seconds] at [unit] calories per second, rounded half-up to [scale] decimals.
     */
    fun calculateCalories(seconds: Long, unit: Double, scale: Int): Double =
        BigDecimal.valueOf(seconds).multiply(BigDecimal.valueOf(unit))
            .setScale(scale, RoundingMode.HALF_UP).toDouble()
}
