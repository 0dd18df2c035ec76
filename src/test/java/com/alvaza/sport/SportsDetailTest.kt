/*
 * Runs the running timer page twice from the sports page. It checks that each session adds its
 * seconds and calories to today's running record and to the page's totals. It also checks that the
 * page still opens and closes when it gets no extras.
 */
package com.alvaza.sport

import android.content.Intent
import app.core.getRecentDates
import com.alvaza.sport.ui.SportsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SportsDetailTest : SportsTestBase() {
    @Test
    fun timedSessionsAddUpInTodaysRowAndOnThePage() {
        val (home, page) = openSportsPage()
        page.viewBinding.btnRunning.performClick()
        val intent = shadowOf(home.get()).nextStartedActivity

        // Idling 65.5 s gives 65 whole-second ticks, shown as 00:01:05, and 65 × 0.46 = 29.9
        // calories. The extra half second keeps the 65th tick inside the window.
        val first = session(intent, 65_500, "0.0 卡")
        assertEquals(page.getString(R.string.runing), first.tvTitle.text.toString())
        assertEquals("00:01:05", first.tvTime.text.toString())
        assertEquals("29.9 卡", first.tvCardCount.text.toString())
        // The second session opens on the 29.9 already saved for today and adds 10 s, which is 4.6
        // calories.
        session(intent, 10_500, "29.9 卡")

        val today = db.getRunningDao().findByDate(getRecentDates("yyyy-MM-dd")[0])!!
        // The record now holds 65 + 10 = 75 seconds and 29.9 + 4.6 = 34.5 calories.
        assertEquals(75L, today.totalTime)
        assertEquals(34.5, today.totalCalorie, 0.0)
        refresh(home)
        assertEquals("继续锻炼", page.viewBinding.btnRunning.text.toString())
        assertEquals("75", page.viewBinding.tvSportTime.text.toString())
        assertEquals("34.50", page.viewBinding.tvSportConsume7.text.toString())
    }

    @Test
    fun pageOpenedWithoutExtrasClosesQuietly() {
        val detail = open(Robolectric.buildActivity(SportsDetailActivity::class.java))
        // Without extras the page shows zero calories and is torn down without error.
        assertEquals("0.0 卡", detail.get().viewBinding.tvCardCount.text.toString())
        detail.pause().stop().destroy()
    }

    /** Checks the calories shown on opening, starts the timer, lets it run, and leaves the page. */
    private fun session(intent: Intent, runMs: Long, caloriesAtOpen: String): app.core.SportsDetailBinding {
        val detail = open(Robolectric.buildActivity(SportsDetailActivity::class.java, intent))
        val b = detail.get().viewBinding
        assertEquals(caloriesAtOpen, b.tvCardCount.text.toString())
        b.ibToggle.performClick()
        assertEquals("暂停", b.tvToggle.text.toString())
        idle(runMs)
        b.btnBack.performClick()
        detail.pause().stop().destroy()
        return b
    }
}
