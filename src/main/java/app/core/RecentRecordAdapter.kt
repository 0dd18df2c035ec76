/*
 * Binds a list of DayRecord to RecyclerView rows inflated from item_sport_record. Each row shows
 * the date, the day's total time and calories, and one text line per stored sport record. The list
 * is kept as given, and the item count follows its size.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.sport.R

/**
 * The records page's list: one item per day, with its totals and each sport's time and calories.
 */
class RecentRecordAdapter(private val days: List<DayRecord>) :
    RecyclerView.Adapter<RecentRecordAdapter.DayHolder>() {

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! turns a view id missing from item_sport_record into a NullPointerException when
         * the holder is made, not later when it is bound.
         */
        val tvDate: TextView = view.findViewById<TextView>(R.id.tv_date)!!
        val tvTotal: TextView = view.findViewById<TextView>(R.id.tv_total)!!
        val tvDetail: TextView = view.findViewById<TextView>(R.id.tv_detail)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sport_record, parent, false))

    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = days[position]
        val res = holder.itemView.resources
        holder.tvDate.text = day.date
        // Totals are formatted by the package's formatDuration and formatDecimal, with calories
        // shown followed by 卡.
        holder.tvTotal.text = "${formatDuration(day.totalTime)}  ${formatDecimal(day.totalCalorie)}卡"
        // Lines are joined with newlines, so a day with no records leaves the detail empty. The
        // type check picks each sport's name string, and any record that matches none of the five
        // types, SquareDanceRecord among them, is labelled square_dance.
        holder.tvDetail.text = day.records.joinToString("\n") { record ->
            val name = when (record) {
                is RunningRecord -> R.string.runing
                is HouseworkRecord -> R.string.houswork
                is YogaRecord -> R.string.yoga
                is TaijiRecord -> R.string.taiji
                is BadmintonRecord -> R.string.badminton
                else -> R.string.square_dance
            }
            "${res.getString(name)}  ${formatDuration(record.totalTime)}  ${formatDecimal(record.totalCalorie)}卡"
        }
    }
}
