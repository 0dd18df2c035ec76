/*
 * Loads per-sport exercise records from the local database and turns them into the sports screen's
 * summary. Today's records and a seven-day window are each loaded for six sports in a fixed order,
 * then summed into time and calorie totals. Those totals are written into the fragment's binding,
 * along with a rice-bowl equivalent of today's calories. Position carries meaning throughout:
 * entries always come as running, housework, yoga, taiji, badminton, square dance, and
 * updateButtonStates maps indices to buttons by that order. refreshSummary drives the whole path.
 * The remaining extension functions wire the screen's controls to the detail, settings and record
 * screens, or hide sports the setting turns off.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.lib.utils.setDoubleCheckOnClickListener
import com.alvaza.sport.R
import com.alvaza.sport.db.SportsAppDatabase
import com.alvaza.sport.ui.SportRecordActivity
import com.alvaza.sport.ui.SportsDetailActivity
import com.alvaza.sport.ui.SportsFragment
import com.alvaza.sport.ui.SportsSettingActivity
import java.math.BigDecimal
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

/**
 * Builds a six-entry list of today's records, one per sport, in the order the summary and
 * updateButtonStates rely on. A sport with no row for today is filled with a zero record dated
 * today (0 time, 0.0 calories), so the list has no gaps or nulls.
 */
fun getTodayRecords(): List<ExerciseRecord> {
    // The key is the local calendar day in the device's default time zone, written as yyyy-MM-dd.
    val today = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
    val result = ArrayList<ExerciseRecord>()
    // The DAO calls return their results directly, so all six lookups run on the calling thread.
    val db = SportsAppDatabase.getDatabase()
    val runningRecord = db.getRunningDao().findByDate(today) ?: RunningRecord(today, 0L, 0.0)
    val houseworkRecord = db.getHousWorkDao().findByDate(today) ?: HouseworkRecord(today, 0L, 0.0)
    val yogaRecord = db.getYogaDao().findByDate(today) ?: YogaRecord(today, 0L, 0.0)
    val taijiRecord = db.getTaijiDao().findByDate(today) ?: TaijiRecord(today, 0L, 0.0)
    val badmintonRecord = db.getBadmintonDao().findByDate(today) ?: BadmintonRecord(today, 0L, 0.0)
    val squareDanceRecord = db.getItemRepository().findByDate(today) ?: SquareDanceRecord(today, 0L, 0.0)

    // Insertion order defines each sport's index; reordering these adds would change which button
    // updateButtonStates restyles for which sport.
    result.add(runningRecord)
    result.add(houseworkRecord)
    result.add(yogaRecord)
    result.add(taijiRecord)
    result.add(badmintonRecord)
    result.add(squareDanceRecord)

    return result
}

/**
 * Time is summed as plain Long, and calories are combined through SportsMath.calculate. An empty list
 * gives (0, 0.0).
 */
fun sumTotals(mDatas: List<ExerciseRecord>): Pair<Long, Double> {
    var totalTime = 0L
    var totalCalorie = 0.0
    for (record in mDatas) {
        totalTime += record.totalTime
        totalCalorie = SportsMath.calculate(totalCalorie, record.totalCalorie)
    }
    return Pair(totalTime, totalCalorie)
}

/**
 * Returns six lists in the same sport order as getTodayRecords, each holding that sport's rows for
 * the last seven days as returned by findAllByDates. A null or empty query result is replaced by a
 * single zero record dated today, so every inner list has at least one element and sums to zero in
 * that case.
 */
fun getWeekRecords(): List<List<ExerciseRecord>> {
    val db = SportsAppDatabase.getDatabase()
    val today = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())

    val runningList = ArrayList<ExerciseRecord>()
    // getRecentDates is recomputed for each sport, and each call yields today plus the six
    // previous days.
    val runningDatas = db.getRunningDao().findAllByDates(getRecentDates("yyyy-MM-dd"))
    if (runningDatas == null || runningDatas.isEmpty()) {
        runningList.add(RunningRecord(today, 0L, 0.0))
    } else {
        runningList.addAll(runningDatas)
    }

    val houseworkList = ArrayList<ExerciseRecord>()
    val houseworkDatas = db.getHousWorkDao().findAllByDates(getRecentDates("yyyy-MM-dd"))
    if (houseworkDatas == null || houseworkDatas.isEmpty()) {
        houseworkList.add(HouseworkRecord(today, 0L, 0.0))
    } else {
        houseworkList.addAll(houseworkDatas)
    }

    val yogaList = ArrayList<ExerciseRecord>()
    val yogaDatas = db.getYogaDao().findAllByDates(getRecentDates("yyyy-MM-dd"))
    if (yogaDatas == null || yogaDatas.isEmpty()) {
        yogaList.add(YogaRecord(today, 0L, 0.0))
    } else {
        yogaList.addAll(yogaDatas)
    }

    val taijiList = ArrayList<ExerciseRecord>()
    val taijiDatas = db.getTaijiDao().findAllByDates(getRecentDates("yyyy-MM-dd"))
    if (taijiDatas == null || taijiDatas.isEmpty()) {
        taijiList.add(TaijiRecord(today, 0L, 0.0))
    } else {
        taijiList.addAll(taijiDatas)
    }

    val badmintonList = ArrayList<ExerciseRecord>()
    val badmintonDatas = db.getBadmintonDao().findAllByDates(getRecentDates("yyyy-MM-dd"))
    if (badmintonDatas == null || badmintonDatas.isEmpty()) {
        badmintonList.add(BadmintonRecord(today, 0L, 0.0))
    } else {
        badmintonList.addAll(badmintonDatas)
    }

    val squareDanceList = ArrayList<ExerciseRecord>()
    val squareDanceDatas = db.getItemRepository().findAllByDates(getRecentDates("yyyy-MM-dd"))
    if (squareDanceDatas == null || squareDanceDatas.isEmpty()) {
        squareDanceList.add(SquareDanceRecord(today, 0L, 0.0))
    } else {
        squareDanceList.addAll(squareDanceDatas)
    }

    val result = ArrayList<List<ExerciseRecord>>()
    result.add(runningList)
    result.add(houseworkList)
    result.add(yogaList)
    result.add(taijiList)
    result.add(badmintonList)
    result.add(squareDanceList)

    return result
}

/**
 * Adds time and combines calories over every record in every inner list, the same way sumTotals
 * does for a flat list. With the placeholders from getWeekRecords, a week with no activity gives
 * (0, 0.0).
 */
fun sumWeekTotals(mDatas: List<List<ExerciseRecord>>): Pair<Long, Double> {
    var totalTime = 0L
    var totalCalorie = 0.0
    for (list in mDatas) {
        for (record in list) {
            totalTime += record.totalTime
            totalCalorie = SportsMath.calculate(totalCalorie, record.totalCalorie)
        }
    }
    return Pair(totalTime, totalCalorie)
}

fun SportsFragment.setRiceText(totalCalorie: Double, viewBinding: SportsFragmentBinding) {
    // one bowl is counted as 232, half a bowl as 116
    val rice = if (totalCalorie < 116.0) {
        if (totalCalorie == 0.0) "0碗" else "不到半碗"
    } else {
        // The bowl count is rounded to the nearest whole number. For example, 116 gives 0.5, which
        // roundToInt rounds up to 1; 350 gives about 1.51, so 2 bowls.
        val roundedRice = (totalCalorie / 232).roundToInt()
        "${roundedRice}碗"
    }
    // The chosen text is substituted into the eat_rice string resource, and the result is parsed
    // as HTML, so markup in that resource is rendered in tvRice.
    viewBinding.tvRice.text = Html.fromHtml(String.format(resources.getString(R.string.eat_rice), rice))
}

fun formatDecimal(d: Double): String {
    // BigDecimal(d) keeps the exact binary value of the double, and setScale then rounds half up
    // to two places. For example, 12.3456 becomes 12.35, and 0.0 becomes 0.00.
    val bd = BigDecimal(d)
    return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
}

/**
 * Splits a second count into hours, minutes and seconds. For example, 3725 gives 1 hour with 125
 * seconds left, then 2 minutes and 5 seconds, printed as 01:02:05. Each part below 10 gets a
 * leading zero, and hours are not capped, so 360000 seconds prints as 100:00:00.
 */
fun formatDuration(totalSeconds: Long): String {
    val hours = totalSeconds / 3600
    val remainder = totalSeconds % 3600
    val minutes = remainder / 60
    val seconds = remainder % 60
    val hh = if (hours <= 9) "0$hours" else "$hours"
    val mm = if (minutes <= 9) "0$minutes" else "$minutes"
    val ss = if (seconds <= 9) "0$seconds" else "$seconds"
    return "$hh:$mm:$ss"
}

// today and the six days before it, newest first
fun getRecentDates(format: String): List<String> {
    val timestamp = System.currentTimeMillis()
    val result = ArrayList<String>()
    val sdf = SimpleDateFormat(format)
    val daysInWeek = 7
    for (i in 0 until daysInWeek) {
        // Each step goes back i whole 24-hour days from now, for i from 0 to 6. The trailing 1000L
        // makes the product a Long, while the Int part i*24*3600 stays at most 518400 for these i.
        val date = sdf.format(timestamp - i * 24 * 3600 * 1000L)
        result.add(date)
    }
    return result
}

/**
 * Wires the screen's controls. The font-size control posts a bus event, the settings icon
 * navigates by route, and each sport button opens the detail screen with its own title,
 * description and SportType. The three info areas at the end use plain setOnClickListener instead
 * of setDoubleCheckOnClickListener.
 */
fun SportsFragment.initListener(viewBinding: SportsFragmentBinding) {
    viewBinding.tvFontSize.setDoubleCheckOnClickListener { Bus.postEvent("event_type_show_font_size_dialog") }
    viewBinding.ivSetting.setDoubleCheckOnClickListener { navigationActivity("/app/SettingActivity") }
    viewBinding.btnRunning.setDoubleCheckOnClickListener {
        openSportDetail(resources.getString(R.string.runing), resources.getString(R.string.sports_runing_desc), SportType.RUN)
    }
    viewBinding.btnHousework.setDoubleCheckOnClickListener {
        openSportDetail(resources.getString(R.string.houswork), resources.getString(R.string.sports_houswork_desc), SportType.HOUSWORK)
    }
    viewBinding.btnYoga.setDoubleCheckOnClickListener {
        openSportDetail(resources.getString(R.string.yoga), resources.getString(R.string.sports_yoga_desc), SportType.YOGA)
    }
    viewBinding.btnTaiji.setDoubleCheckOnClickListener {
        openSportDetail(resources.getString(R.string.taiji), resources.getString(R.string.sports_taiji_desc), SportType.TAIJI)
    }
    viewBinding.btnBadminton.setDoubleCheckOnClickListener {
        openSportDetail(resources.getString(R.string.badminton), resources.getString(R.string.sports_badminton_desc), SportType.BADMINTON)
    }
    viewBinding.btnSquareDance.setDoubleCheckOnClickListener {
        openSportDetail(resources.getString(R.string.square_dance), resources.getString(R.string.sports_square_dance), SportType.SQUAREDANCE)
    }
    viewBinding.tvMySport.setOnClickListener { openSettings(this, it) }
    viewBinding.todayInfoLayout.setOnClickListener { openRecordPage(this, it) }
    viewBinding.sevenDayInfoLayout.setOnClickListener { openRecordHistory(this, it) }
}

fun openSettings(fragment: SportsFragment, view: View) {
    // Goes through the fragment's settingsLauncher rather than startActivity, building the intent
    // from fragment.context.
    fragment.settingsLauncher.launch(Intent(fragment.context, SportsSettingActivity::class.java))
}

fun openRecordPage(fragment: SportsFragment, view: View) {
    // Starts SportRecordActivity with no extras, from the fragment's host activity.
    fragment.startActivity(Intent(fragment.activity, SportRecordActivity::class.java))
}

fun openRecordHistory(fragment: SportsFragment, view: View) {
    // Opens the same SportRecordActivity as openRecordPage, also with no extras.
    fragment.startActivity(Intent(fragment.activity, SportRecordActivity::class.java))
}

/**
 * Packs the title, description and sport type into a bundle for SportsDetailActivity. The keys are
 * titel, desc and type, spelled exactly so, and the receiving screen has to read the same keys.
 */
fun SportsFragment.openSportDetail(titel: String, desc: String, type: SportType) {
    val intent = Intent(activity, SportsDetailActivity::class.java)
    val bundle = Bundle()
    bundle.putString("titel", titel)
    bundle.putString("desc", desc)
    // putParcelable requires SportType to be Parcelable; the type travels as an object, not as a
    // name or ordinal.
    bundle.putParcelable("type", type)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * Restyles the six sport buttons from today's records, mapping index 0 to running through index 5
 * to square dance, so the list must come in getTodayRecords' order. A positive totalTime switches
 * a button to the continue label, continue text color and gold background. Zero or less restores
 * the default label, color and background. Entries past index 5 are ignored, and buttons with no
 * matching entry keep their current look.
 */
fun SportsFragment.updateButtonStates(mDatas: List<ExerciseRecord>, viewBinding: SportsFragmentBinding) {
    mDatas.forEachIndexed { index, record ->
        if (index == 0) {
            if (record.totalTime > 0) {
                viewBinding.btnRunning.text = "继续锻炼"
                viewBinding.btnRunning.setTextColor(resources.getColor(R.color.color_sport_text_continue))
                viewBinding.btnRunning.setBackgroundResource(R.drawable.sports_btn_bg_gold)
            } else {
                viewBinding.btnRunning.text = "去锻炼"
                viewBinding.btnRunning.setTextColor(resources.getColor(R.color.color_sport_text))
                viewBinding.btnRunning.setBackgroundResource(R.drawable.sports_btn_bg)
            }
        } else if (index == 1) {
            if (record.totalTime > 0) {
                viewBinding.btnHousework.text = "继续锻炼"
                viewBinding.btnHousework.setTextColor(viewBinding.btnHousework.resources.getColor(R.color.color_sport_text_continue))
                viewBinding.btnHousework.setBackgroundResource(R.drawable.sports_btn_bg_gold)
            } else {
                viewBinding.btnHousework.text = "去锻炼"
                viewBinding.btnHousework.setTextColor(viewBinding.btnHousework.resources.getColor(R.color.color_sport_text))
                viewBinding.btnHousework.setBackgroundResource(R.drawable.sports_btn_bg)
            }
        } else if (index == 2) {
            if (record.totalTime > 0) {
                viewBinding.btnYoga.text = "继续锻炼"
                viewBinding.btnYoga.setTextColor(viewBinding.btnYoga.resources.getColor(R.color.color_sport_text_continue))
                viewBinding.btnYoga.setBackgroundResource(R.drawable.sports_btn_bg_gold)
            } else {
                viewBinding.btnYoga.text = "去锻炼"
                viewBinding.btnYoga.setTextColor(viewBinding.btnYoga.resources.getColor(R.color.color_sport_text))
                viewBinding.btnYoga.setBackgroundResource(R.drawable.sports_btn_bg)
            }
        } else if (index == 3) {
            if (record.totalTime > 0) {
                viewBinding.btnTaiji.text = "继续锻炼"
                viewBinding.btnTaiji.setTextColor(viewBinding.btnTaiji.resources.getColor(R.color.color_sport_text_continue))
                viewBinding.btnTaiji.setBackgroundResource(R.drawable.sports_btn_bg_gold)
            } else {
                viewBinding.btnTaiji.text = "去锻炼"
                viewBinding.btnTaiji.setTextColor(viewBinding.btnTaiji.resources.getColor(R.color.color_sport_text))
                viewBinding.btnTaiji.setBackgroundResource(R.drawable.sports_btn_bg)
            }
        } else if (index == 4) {
            if (record.totalTime > 0) {
                viewBinding.btnBadminton.text = "继续锻炼"
                viewBinding.btnBadminton.setTextColor(viewBinding.btnBadminton.resources.getColor(R.color.color_sport_text_continue))
                viewBinding.btnBadminton.setBackgroundResource(R.drawable.sports_btn_bg_gold)
            } else {
                viewBinding.btnBadminton.text = "去锻炼"
                viewBinding.btnBadminton.setTextColor(viewBinding.btnBadminton.resources.getColor(R.color.color_sport_text))
                viewBinding.btnBadminton.setBackgroundResource(R.drawable.sports_btn_bg)
            }
        } else if (index == 5) {
            if (record.totalTime > 0) {
                viewBinding.btnSquareDance.text = "继续锻炼"
                viewBinding.btnSquareDance.setTextColor(viewBinding.btnSquareDance.resources.getColor(R.color.color_sport_text_continue))
                viewBinding.btnSquareDance.setBackgroundResource(R.drawable.sports_btn_bg_gold)
            } else {
                viewBinding.btnSquareDance.text = "去锻炼"
                viewBinding.btnSquareDance.setTextColor(viewBinding.btnSquareDance.resources.getColor(R.color.color_sport_text))
                viewBinding.btnSquareDance.setBackgroundResource(R.drawable.sports_btn_bg)
            }
        }
    }
}

/**
 * A null setting leaves every layout as it was. When no sport flag is set, all six layouts are
 * shown. Otherwise only the flagged ones stay visible.
 */
fun SportsFragment.updateVisibility(setting: SportsSetting?, viewBinding: SportsFragmentBinding) {
    if (setting != null) {
        if (!(setting.isRunning() || setting.isHousework() || setting.isYoga() || setting.isTaiji() || setting.isBadminton() || setting.isSquareDance())) {
            viewBinding.clRunning.visibility = View.VISIBLE
            viewBinding.clHouswork.visibility = View.VISIBLE
            viewBinding.clYoga.visibility = View.VISIBLE
            viewBinding.clTaiji.visibility = View.VISIBLE
            viewBinding.clBadminton.visibility = View.VISIBLE
            viewBinding.clSquareDance.visibility = View.VISIBLE
        } else {
            // Each layout is set explicitly either way, so a sport whose flag was cleared since
            // the last call is hidden again.
            if (setting.isRunning()) {
                viewBinding.clRunning.visibility = View.VISIBLE
            } else {
                viewBinding.clRunning.visibility = View.GONE
            }
            if (setting.isHousework()) {
                viewBinding.clHouswork.visibility = View.VISIBLE
            } else {
                viewBinding.clHouswork.visibility = View.GONE
            }
            if (setting.isYoga()) {
                // The yoga flag controls clYoga.
                viewBinding.clYoga.visibility = View.VISIBLE
            } else {
                viewBinding.clYoga.visibility = View.GONE
            }
            if (setting.isTaiji()) {
                viewBinding.clTaiji.visibility = View.VISIBLE
            } else {
                viewBinding.clTaiji.visibility = View.GONE
            }
            if (setting.isBadminton()) {
                viewBinding.clBadminton.visibility = View.VISIBLE
            } else {
                viewBinding.clBadminton.visibility = View.GONE
            }
            if (setting.isSquareDance()) {
                viewBinding.clSquareDance.visibility = View.VISIBLE
            } else {
                viewBinding.clSquareDance.visibility = View.GONE
            }
        }
    }
}

/**
 * Recomputes the whole summary. Today's records restyle the buttons and give today's totals; the
 * seven-day records then give the week totals, and today's calories drive the rice text. Each call
 * queries the database afresh through getTodayRecords and getWeekRecords.
 */
fun SportsFragment.refreshSummary(viewBinding: SportsFragmentBinding) {
    val todayRecords = getTodayRecords()
    updateButtonStates(todayRecords, viewBinding)
    val todayTotals = sumTotals(todayRecords)
    // Today's total time goes to tvSportTime and today's calories to tvSportConsume. The week totals
    // fill tvSportTime7 and tvSportConsume7.
    viewBinding.tvSportTime.text = todayTotals.first.toString()
    // Both calorie fields go through formatDecimal, so they always show two decimals, while both
    // time fields show the summed Long as plain digits.
    viewBinding.tvSportConsume.text = formatDecimal(todayTotals.second)
    val weekRecords = getWeekRecords()
    val weekTotals = sumWeekTotals(weekRecords)
    viewBinding.tvSportTime7.text = weekTotals.first.toString()
    viewBinding.tvSportConsume7.text = formatDecimal(weekTotals.second)
    // The rice text uses today's calories only, not the week's.
    setRiceText(todayTotals.second, viewBinding)
}
