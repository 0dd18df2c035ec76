/*
 * Seeds records for several sports on recent days and opens the exercise record list from today's
 * summary. It then checks the dates, daily totals and per-sport lines shown in that list.
 */
package com.alvaza.sport

import android.widget.TextView
import app.core.BadmintonRecord
import app.core.HouseworkRecord
import app.core.RunningRecord
import app.core.SquareDanceRecord
import app.core.TaijiRecord
import app.core.getRecentDates
import com.alvaza.sport.ui.SportRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall screen keeps every row attached at once, since the test reads the RecyclerView's
 * children rather than its adapter.
 */
@Config(qualifiers = "h1600dp")
class SportRecordTest : SportsTestBase() {
    @Test
    fun listsDaysWithExerciseNewestFirstWithEachSport() {
        val days = getRecentDates("yyyy-MM-dd")
        db.getRunningDao().save(RunningRecord(days[0], 60, 27.6))
        db.getItemRepository().save(SquareDanceRecord(days[0], 30, 8.7))
        db.getTaijiDao().save(TaijiRecord(days[1], 120, 27.6))
        // This zero-time housework day gets no row, so only today, yesterday and six days ago are
        // listed, newest first.
        db.getHousWorkDao().save(HouseworkRecord(days[3], 0, 0.0))
        db.getBadmintonDao().save(BadmintonRecord(days[6], 10, 3.2))
        val (home, page) = openSportsPage()
        page.viewBinding.todayInfoLayout.performClick()
        val records = open(Robolectric.buildActivity(SportRecordActivity::class.java, shadowOf(home.get()).nextStartedActivity))
        idle()

        val list = records.get().viewBinding.recyclerView
        val items = (0 until list.childCount).map { list.getChildAt(it) }
        fun text(i: Int, id: Int) = items[i].findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("今日", "昨日", getRecentDates("MM月dd日")[6]), items.indices.map { text(it, R.id.tv_date) })
        // Today's total adds running and square dance: 60 + 30 seconds gives 00:01:30, and 27.60 +
        // 8.70 gives 36.30.
        assertEquals("00:01:30  36.30卡", text(0, R.id.tv_total))
        val today = text(0, R.id.tv_detail).lines()
        // Today's detail has a line for each of six sports, even those with no record, with
        // running first and square dance last.
        assertEquals(6, today.size)
        assertEquals("跑步  00:01:00  27.60卡", today[0])
        assertEquals("广场舞  00:00:30  8.70卡", today[5])
        assertTrue(text(1, R.id.tv_detail).contains("太极  00:02:00  27.60卡"))
    }
}
