package com.quameza.app

import android.content.Intent
import android.os.Bundle
import cm.lib.tool.CMBaseActivity
import com.quameza.app.main.HomeActivity
import com.quameza.app.main.anim.CourseAnimActivity
import com.quameza.app.main.boost.BoostActivity
import com.quameza.app.main.new_clean.JunkCleanActivity

/**
 * The launcher: opens the home page, or, when the bar notification started it, the page its scene
 * names; then finishes.
 */
class SplashActivity : CMBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val scene = intent.getStringExtra("intent_extra_scene")) {
            "pull_clean" -> JunkCleanActivity.start(this, scene)
            "pull_boost" -> startActivity(Intent(this, BoostActivity::class.java).putExtra("from", scene))
            // The same pages as the home page's cool-down (fl_3) and battery (fl_4) tiles.
            "pull_cool" -> CourseAnimActivity.start(this, 3, scene)
            "pull_battery" -> CourseAnimActivity.start(this, 2, scene)
            else -> startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }
}
