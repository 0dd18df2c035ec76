/*
 * Builds per-day exercise summaries from six record tables and shows them in a vertical list, with
 * a back button that closes the screen. init sets up the back button and then the list.
 * setupRecyclerView calls buildRecentRecords once, so the list reflects the database at the moment
 * the screen starts. For each recent date, every table is looked up by a yyyy-MM-dd key, missing
 * rows become zero placeholders, and days with no recorded time are dropped.
 */
package com.alvaza.sport.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BadmintonDao
import app.core.BadmintonRecord
import app.core.DayRecord
import app.core.ExerciseRecord
import app.core.getRecentDates
import app.core.HousWorkDao
import app.core.HouseworkRecord
import app.core.ItemRepository
import app.core.RecentRecordAdapter
import app.core.RunningDao
import app.core.RunningRecord
import app.core.SportRecordBinding
import app.core.SportsMath
import app.core.SquareDanceRecord
import app.core.TaijiDao
import app.core.TaijiRecord
import app.core.ViewBindingActivity
import app.core.YogaDao
import app.core.YogaRecord
import com.alvaza.sport.db.SportsAppDatabase

class SportRecordActivity :
    ViewBindingActivity<SportRecordBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): SportRecordBinding =
        SportRecordBinding.inflate(inflater)

    override fun init() {
        super.init()
        setupBackButton()
        setupRecyclerView()
    }

    fun setupBackButton() {
        viewBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    fun setupRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The records are built once, when this method runs, and handed to the adapter as a
        // finished list.
        viewBinding.recyclerView.adapter = RecentRecordAdapter(buildRecentRecords())
    }

    /**
     * 构造最近几天的运动记录
     */
    fun buildRecentRecords(): List<DayRecord> {
        // Only days with a positive total time are appended, so the result can be shorter than the
        // date list, or empty.
        val records = mutableListOf<DayRecord>()
        // 获取最近几天的日期标题
        val recentDateTitles = getRecentDates("MM月dd日")
        // 获取最近几天的日期字符串
        val recentDates = getRecentDates("yyyy-MM-dd")

        // 获取所有数据库实例
        val db = SportsAppDatabase.getDatabase()
        // Each DAO is fetched once and reused for every date in the loop.
        val runningDao: RunningDao = db.getRunningDao()
        val houseworkDao: HousWorkDao = db.getHousWorkDao()
        val yogaDao: YogaDao = db.getYogaDao()
        val taijiDao: TaijiDao = db.getTaijiDao()
        val badmintonDao: BadmintonDao = db.getBadmintonDao()
        val squareDanceDao: ItemRepository = db.getItemRepository()

        for ((index, date) in recentDates.withIndex()) {
            val dayRecord = DayRecord()
            val details = mutableListOf<ExerciseRecord>()

            // A missing row is replaced by a record with zero time and zero calories, so the sums
            // below never see null. For example, running totalTime 30 with no other rows gives a
            // day totalTime of 30.
            val runningRecord = runningDao.findByDate(date)
                ?: RunningRecord(date, 0, 0.0)
            val houseworkRecord = houseworkDao.findByDate(date)
                ?: HouseworkRecord(date, 0, 0.0)
            val yogaRecord = yogaDao.findByDate(date)
                ?: YogaRecord(date, 0, 0.0)
            val taijiRecord = taijiDao.findByDate(date)
                ?: TaijiRecord(date, 0, 0.0)
            val badmintonRecord = badmintonDao.findByDate(date)
                ?: BadmintonRecord(date, 0, 0.0)
            // This lookup goes through findByDate, keyed by the yyyy-MM-dd string like the others.
            val squareDanceRecord = squareDanceDao.findByDate(date)
                ?: SquareDanceRecord(date, 0, 0.0)

            // 计算当天的总时间和总热量
            val totalTime = runningRecord.totalTime +
                houseworkRecord.totalTime +
                yogaRecord.totalTime +
                taijiRecord.totalTime +
                badmintonRecord.totalTime +
                squareDanceRecord.totalTime
            // Each calorie value passes through SportsMath.calculate with 0.0 as its first
            // argument before summing. Calories do not decide whether the day is kept: a day with
            // calories but zero total time is dropped by the check below.
            val totalCalorie = SportsMath.calculate(0.0, runningRecord.totalCalorie) +
                SportsMath.calculate(0.0, houseworkRecord.totalCalorie) +
                SportsMath.calculate(0.0, yogaRecord.totalCalorie) +
                SportsMath.calculate(0.0, taijiRecord.totalCalorie) +
                SportsMath.calculate(0.0, badmintonRecord.totalCalorie) +
                SportsMath.calculate(0.0, squareDanceRecord.totalCalorie)

            // 判断当天是否有运动数据，有才继续
            if (totalTime <= 0) continue

            // All six records, zero placeholders included, go into details in a fixed order:
            // running, housework, yoga, taiji, badminton, square dance.
            details += runningRecord
            details += houseworkRecord
            details += yogaRecord
            details += taijiRecord
            details += badmintonRecord
            details += squareDanceRecord

            // 第一天、第二天用文字，之后用日期
            when (index) {
                // Index 0 and 1 get fixed labels; 2 to 6 take the MM月dd日 title at the same index,
                // so both date lists must share length and order.
                0 -> dayRecord.date = "今日"
                1 -> dayRecord.date = "昨日"
                // An index above 6 matches no branch and leaves dayRecord.date as DayRecord
                // initializes it.
                2, 3, 4, 5, 6 -> dayRecord.date = recentDateTitles[index]
            }
            dayRecord.totalTime = totalTime
            dayRecord.totalCalorie = totalCalorie
            dayRecord.records = details
            // Labels come from the date index, not from the position in records. If today has no
            // time, the first entry is labelled 昨日 or a date.
            records += dayRecord
        }

        return records
    }


}
