/*
 * Checks where the splash page sends each launch. With no scene it finishes and opens home. With a
 * notification bar scene it opens that scene's page with the scene's extras.
 */
package com.quameza.app

import android.content.Intent
import com.quameza.app.main.HomeActivity
import com.quameza.app.main.anim.CourseAnimActivity
import com.quameza.app.main.boost.BoostActivity
import com.quameza.app.main.new_clean.JunkCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Puts scene in the intent_extra_scene extra, the same extra the bar buttons set. It requires
     * the splash to finish at once and returns the activity it started.
     */
    private fun launch(scene: String?): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        if (scene != null) intent.putExtra("intent_extra_scene", scene)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun launcherOpensHomeAndEachBarSceneItsPage() {
        assertEquals(HomeActivity::class.java.name, launch(null).component!!.className)
        assertEquals(JunkCleanActivity::class.java.name, launch("pull_clean").component!!.className)
        val boost = launch("pull_boost")
        assertEquals(BoostActivity::class.java.name, boost.component!!.className)
        // Boost keeps the scene it came from in the from extra.
        assertEquals("pull_boost", boost.getStringExtra("from"))
        val cool = launch("pull_cool")
        assertEquals(CourseAnimActivity::class.java.name, cool.component!!.className)
        // Cooling opens CourseAnimActivity with type 3, and the battery scene's launch carries
        // type 2.
        assertEquals(3, cool.getIntExtra("type", -1))
        assertEquals(2, launch("pull_battery").getIntExtra("type", -1))
    }
}
