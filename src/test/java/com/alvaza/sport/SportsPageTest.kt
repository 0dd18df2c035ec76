/*
 * Checks the sports page's today and seven-day totals, its button labels and its rice comparison.
 * It does so first on an empty database and again after a run is saved today and yoga six days
 * ago.
 */
package com.alvaza.sport

import app.core.RunningRecord
import app.core.YogaRecord
import app.core.getRecentDates
import org.junit.Assert.assertEquals
import org.junit.Test

class SportsPageTest : SportsTestBase() {
    @Test
    fun showsZerosOnAnEmptyDayThenTodaysAndTheWeeksTotals() {
        val (home, page) = openSportsPage()
        val b = page.viewBinding
        assertEquals("0", b.tvSportTime.text.toString())
        assertEquals("0.00", b.tvSportConsume.text.toString())
        assertEquals("0", b.tvSportTime7.text.toString())
        assertEquals("0.00", b.tvSportConsume7.text.toString())
        assertEquals("去锻炼", b.btnRunning.text.toString())
        assertEquals("今日消耗约等于0碗米饭", b.tvRice.text.toString())

        val days = getRecentDates("yyyy-MM-dd")
        db.getRunningDao().save(RunningRecord(days[0], 600, 276.0))
        db.getYogaDao().save(YogaRecord(days[6], 100, 14.1))
        refresh(home)

        assertEquals("继续锻炼", b.btnRunning.text.toString())
        assertEquals("去锻炼", b.btnYoga.text.toString())
        assertEquals("600", b.tvSportTime.text.toString())
        assertEquals("276.00", b.tvSportConsume.text.toString())
        // Six days ago still falls within the week: 600 + 100 = 700 seconds and 276.0 + 14.1 =
        // 290.10, while today's figures count only the run.
        assertEquals("700", b.tvSportTime7.text.toString())
        assertEquals("290.10", b.tvSportConsume7.text.toString())
        assertEquals("今日消耗约等于1碗米饭", b.tvRice.text.toString())
    }
}
