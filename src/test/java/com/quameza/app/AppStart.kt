package com.quameza.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quameza.app.main.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a launcher would, under Robolectric (the host), and prints the texts that the
 * home page shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        printTexts(home.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
