package com.alvaza.sport

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.alvaza.sport.db.SportsAppDatabase
import com.alvaza.sport.ui.SportsFragment
import com.quameza.app.main.HomeActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Each test starts on an empty database (the app keeps one database object for the process, so it
 * is dropped here) and destroys the pages it opened.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SportsTestBase {
    private val opened = mutableListOf<ActivityController<*>>()
    val db: SportsAppDatabase get() = SportsAppDatabase.getDatabase()

    @Before
    fun dropDatabase() {
        val field = SportsAppDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as SportsAppDatabase?)?.close()
        field.set(null, null)
    }

    @After
    fun closePages() {
        opened.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <T : android.app.Activity> open(controller: ActivityController<T>): ActivityController<T> {
        opened += controller
        return controller.setup()
    }

    /** The home page turned to its sports page, after the page's delayed refresh. */
    fun openSportsPage(): Pair<ActivityController<HomeActivity>, SportsFragment> {
        val home = open(Robolectric.buildActivity(HomeActivity::class.java))
        home.get().findViewById<ViewPager>(R.id.home_pager)!!.currentItem = 1
        idle(600)
        return home to home.get().supportFragmentManager.fragments.filterIsInstance<SportsFragment>().single()
    }

    fun refresh(home: ActivityController<HomeActivity>) {
        home.pause().resume()
        idle(600)
    }
}
