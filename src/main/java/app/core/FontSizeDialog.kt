/*
 * Shows a single-choice dialog of four font sizes. Picking one stores its percentage in
 * FontSizeConfig, posts "event_change_font_size" on the Bus so pages can relayout, and then closes
 * the dialog.
 */
package app.core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import cm.lib.utils.Bus

/**
 * The font-size chooser: stores the picked size and tells the pages by "event_change_font_size".
 */
object FontSizeDialog {
    private val names = arrayOf("小", "标准", "大", "特大")
    /**
     * Paired with names by index. If the stored size is not one of these, indexOf gives -1 and no
     * item starts checked.
     */
    private val sizes = intArrayOf(85, 100, 115, 130)

    fun show(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle("字体大小")
            .setSingleChoiceItems(names, sizes.indexOf(FontSizeConfig.getFontSize())) { dialog, which ->
                FontSizeConfig.setFontSize(sizes[which])
                Bus.postEvent("event_change_font_size")
                dialog.dismiss()
            }
            .show()
}
