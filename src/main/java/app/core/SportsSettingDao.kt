package app.core

/**
 * The sports_setting table, which holds the one row of ticked sports.
 */
interface SportsSettingDao {
    fun getSetting(): SportsSetting?
    fun save(setting: SportsSetting)
}
