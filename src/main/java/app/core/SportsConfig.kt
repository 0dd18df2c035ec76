package app.core

import cm.lib.CMLibFactory
import com.alvaza.sport.R

/**
 * The sports page's build settings (res/values/sport_bools.xml).
 */
object SportsConfig {
    fun isSettingIconVisible(): Boolean =
        CMLibFactory.getApplication().resources.getBoolean(R.bool.sports_setting_icon_visible)
}
