package app.core

import cm.lib.CMLibFactory
import cm.lib.utils.UtilsSp
import com.alvaza.sport.R

/**
 * Whether the sports page offers the font-size chooser, and the chosen size: a percentage of each
 * text's laid-out size, kept in the app's preferences.
 */
object FontSizeConfig {
    private const val KEY_FONT_SIZE = "sports_font_size"

    fun isFontSizeEnabled(): Boolean =
        CMLibFactory.getApplication().resources.getBoolean(R.bool.sports_font_size_enabled)

    @JvmStatic
    fun getFontSize(): Int = UtilsSp.getInt(KEY_FONT_SIZE, 100)

    fun setFontSize(percent: Int) {
        UtilsSp.putInt(KEY_FONT_SIZE, percent)
    }
}
