/*
 * Checks that picking the fourth font size in the sports page's dialog closes the dialog and
 * scales page texts to 1.3 times their base size. It also checks that a newly opened sports page
 * applies the same scale once the home window gains focus.
 */
package com.alvaza.sport

import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class FontSizeTest : SportsTestBase() {
    @Test
    fun chosenFontSizeResizesThePageTexts() {
        val (_, page) = openSportsPage()
        val b = page.viewBinding
        page.viewBinding.tvFontSize.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 3, 0)
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(b.tvRice.baseTextSize * 1.3f, b.tvRice.textSize, 0.01f)
        assertEquals(b.btnRunning.baseTextSize * 1.3f, b.btnRunning.textSize, 0.01f)

        val (home, again) = openSportsPage()
        home.windowFocusChanged(true)
        assertEquals(again.viewBinding.tvMySport.baseTextSize * 1.3f, again.viewBinding.tvMySport.textSize, 0.01f)
    }
}
