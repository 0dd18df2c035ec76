package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvaza.sport.db.SportsAppDatabase

/**
 * The sport settings page's state: one ticked flag per sport, tied to the page's switches by
 * SportsSettingBinding.
 */
class SportsSettingViewModel : ViewModel() {
    val running = MutableLiveData(true)
    val housework = MutableLiveData(true)
    val yoga = MutableLiveData(true)
    val taiji = MutableLiveData(true)
    val badminton = MutableLiveData(true)
    val squareDance = MutableLiveData(true)

    fun loadSettings() {
        val setting = SportsAppDatabase.getDatabase().getSportsSettingDao().getSetting() ?: SportsSetting()
        running.value = setting.isRunning()
        housework.value = setting.isHousework()
        yoga.value = setting.isYoga()
        taiji.value = setting.isTaiji()
        badminton.value = setting.isBadminton()
        squareDance.value = setting.isSquareDance()
    }

    /**
     * Stores the ticked sports as the sports_setting row and hands the row to [onSaved].
     */
    fun save(onSaved: (SportsSetting) -> Unit) {
        val setting = SportsSetting(
            1, running.value == true, housework.value == true, yoga.value == true,
            taiji.value == true, badminton.value == true, squareDance.value == true
        )
        SportsAppDatabase.getDatabase().getSportsSettingDao().save(setting)
        onSaved(setting)
    }
}
