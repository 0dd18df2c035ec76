/*
 * Checks that unticking yoga and taiji in the sports settings and saving hides their sections on
 * the sports page at once. They stay hidden on a freshly opened home page, while the other sports
 * and the header stay shown.
 */
package com.alvaza.sport

import android.view.View
import com.alvaza.sport.ui.SportsSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SportsSettingTest : SportsTestBase() {
    @Test
    fun savedSettingsHideUntickedSportsNowAndAfterARestart() {
        val (home, page) = openSportsPage()
        page.viewBinding.tvMySport.performClick()
        // Settings are opened for a result, so the test delivers the saved result back to the home
        // page by hand.
        val request = shadowOf(home.get()).nextStartedActivityForResult
        val settings = open(Robolectric.buildActivity(SportsSettingActivity::class.java, request.intent))
        val b = settings.get().viewBinding
        assertTrue(listOf(b.swRunning, b.swHousework, b.swYoga, b.swTaiji, b.swBadminton, b.swSquareDance).all { it.isChecked })
        b.swYoga.performClick()
        b.swTaiji.performClick()
        b.btnSave.performClick()
        assertTrue(settings.get().isFinishing)
        val result = shadowOf(settings.get())
        shadowOf(home.get()).receiveResult(request.intent, result.resultCode, result.resultIntent)
        idle()
        assertShown(page.viewBinding, listOf(true, true, false, false, true, true))

        // A new home page still hides the two sports, which shows the choice was saved rather than
        // held in the old page.
        home.pause().stop().destroy()
        val (_, again) = openSportsPage()
        assertShown(again.viewBinding, listOf(true, true, false, false, true, true))
    }

    private fun assertShown(b: app.core.SportsFragmentBinding, shown: List<Boolean>) {
        // The order matches the expected list: running, housework, yoga, taiji, badminton, square
        // dance.
        val layouts = listOf(b.clRunning, b.clHouswork, b.clYoga, b.clTaiji, b.clBadminton, b.clSquareDance)
        assertEquals(shown, layouts.map { it.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, b.root.findViewById<View>(R.id.constraint_head)!!.visibility)
    }
}
