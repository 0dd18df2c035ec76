/*
 * Checks SportsMath's decimal arithmetic and a CountDownTimer that reports elapsed running time.
 */
package com.alvaza.sport

import app.core.CountDownTimer
import app.core.SportsMath
import org.junit.Assert.assertEquals
import org.junit.Test

class SportsRulesTest : SportsTestBase() {
    @Test
    fun caloriesAreExactDecimalsRoundedHalfUp() {
        // Zero tolerance demands exact decimals: double addition of 0.1 and 0.2 would miss 0.3.
        // Also, 0.125 rounded half up to two places gives 0.13.
        assertEquals(0.3, SportsMath.calculate(0.1, 0.2), 0.0)
        assertEquals(29.9, SportsMath.calculateCalories(65, 0.46, 2), 0.0)
        assertEquals(0.13, SportsMath.calculateCalories(1, 0.125, 2), 0.0)
    }

    @Test
    fun timerTicksElapsedRunningTimeThroughStartPauseResumeCancel() {
        val ticks = mutableListOf<Long>()
        val timer = object : CountDownTimer(1000L) {
            override fun onTick(elapsedMillis: Long) {
                ticks += elapsedMillis
            }
        }
        // States are 0 idle, 1 running and 2 paused. The 5000 ms pause adds no ticks: 1000 and
        // 2000, a pause at 2500, then 3000 after resume. Cancel resets, so the next start ticks
        // 1000 again.
        assertEquals(0, timer.state())
        timer.start()
        assertEquals(1, timer.state())
        idle(2500)
        timer.pause()
        assertEquals(2, timer.state())
        idle(5000)
        timer.resume()
        idle(1000)
        assertEquals(listOf(1000L, 2000L, 3000L), ticks)
        timer.cancel()
        assertEquals(0, timer.state())
        idle(3000)
        timer.start()
        idle(1000)
        assertEquals(listOf(1000L, 2000L, 3000L, 1000L), ticks)
        timer.cancel()
    }
}
