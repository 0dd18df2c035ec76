/*
 * Sets up the home screen as a ViewPager of two fragments, the cleaner first and sports second. It
 * opens the font-size dialog whenever the bus delivers "event_type_show_font_size_dialog".
 * onTitleClick opens the settings page through the route that CleanApplication registered.
 */
package com.quameza.app.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.FontSizeDialog
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.logic.utils.createFragmentAdapter
import com.alvaza.sport.ui.SportsFragment
import com.leaf.wind.phone.clean.R
import com.talletra.app.MainFragment

/**
 * The home page: the cleaner (MainFragment) and the sports tracker (SportsFragment) as two pages;
 * the sports page asks it for the font-size chooser.
 */
class HomeActivity : CMBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's root must be a ViewPager, or this cast throws.
        val pager = layoutInflater.inflate(R.layout.activity_home, null) as ViewPager
        setContentView(pager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, and the
        // other page is held at started.
        pager.adapter = createFragmentAdapter(
            listOf<Fragment>(MainFragment(), SportsFragment()),
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            supportFragmentManager
        )
        Bus.registerEventType(this, "event_type_show_font_size_dialog") { FontSizeDialog.show(this) }
    }

    fun onTitleClick() {
        navigationActivity("/app/SettingActivity")
    }
}
