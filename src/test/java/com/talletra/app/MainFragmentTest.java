/*
 * Checks the home screen's MainFragment in three ways: by the intent each tile or title click
 * starts, by the ad pager after a pause and resume, and by the antivirus guide dialog against the
 * state stored in UtilsSp. Each test starts Home with startHome, which also finds the fragment.
 * The click and waitForGuide helpers then drive it by running the main looper, and assertOpened
 * checks the started intent. Intents are read with getNextStartedActivity, which removes them, so
 * each click's intent is read once and null means nothing new was started.
 */
package com.talletra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.PermissionDialogText;
import cm.lib.CMLibFactory;
import cm.lib.utils.UtilsPermissions;
import cm.lib.utils.UtilsSp;

import com.airbnb.lottie.LottieAnimationView;
import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.setting.SettingActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private MainFragment fragment;

    @Before
    public void setUp() {
        // count is static, so it outlives any one fragment; resetting it stops a test from seeing
        // the value an earlier test left.
        MainFragment.count = 0;
    }

    private void startHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Runs work that setup posted to the main looper before the fragment is looked up.
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // If several MainFragments are present, the last one wins; if there are none, the
            // assertion below fails.
            if (f instanceof MainFragment) fragment = (MainFragment) f;
        }
        assertNotNull(fragment);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        // The circle is looked up in mViewClean, every other id in the fragment's root view.
        View v = id == R.id.iv_inside_circle ? fragment.mViewClean.findViewById(id) : fragment.getView().findViewById(id);
        v.performClick();
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpened(Intent intent, Class<? extends Activity> page) {
        assertNotNull(page.getSimpleName(), intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Pages opened from the home screen are expected to carry from=main; the settings intent
        // below is not held to this.
        assertEquals("main", intent.getStringExtra("from"));
    }

    @Test
    public void homePageShowsCircleTilesTitleAndOpensTheirPages() {
        UtilsPermissions.INSTANCE.setUserAgreePolicy(true);
        startHome();
        View root = fragment.getView();
        LottieAnimationView circle = fragment.mViewClean.findViewById(R.id.iv_inside_circle);
        assertNotNull(circle.getParent());
        assertNotNull(circle.getComposition());
        assertEquals(home.getString(R.string.app_name), ((TextView) root.findViewById(R.id.tv_title)).getText().toString());

        assertOpened(click(R.id.fl_1), BoostActivity.class);
        Intent anim = click(R.id.fl_3);
        assertOpened(anim, CourseAnimActivity.class);
        assertEquals(3, anim.getIntExtra("type", -1));
        // fl_4 opens a page carrying type 2; only the extra is checked here.
        assertEquals(2, click(R.id.fl_4).getIntExtra("type", -1));
        assertOpened(click(R.id.fl_6), SecurityScanActivity.class);
        Intent settings = click(R.id.tv_title);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        // Storage not granted: the permission dialog asks; refusing opens nothing.
        assertNull(click(R.id.fl_5));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_choice_refuse).performClick();
        idle();
        // Refusing must not start a page after idling either.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Granting through the application shadow makes later storage checks pass, so fl_5 now
        // opens its page directly.
        shadowOf(home.getApplication()).grantPermissions(PermissionDialogText.STORAGE_PERMISSIONS);
        assertOpened(click(R.id.fl_5), WeChatCleanActivity.class);
        assertOpened(click(R.id.fl_2), DeepCleanActivity.class);
        Intent junk = click(R.id.iv_inside_circle);
        assertOpened(junk, JunkCleanActivity.class);

        // Once the junk page has run, its type is protected: the circle shows the course animation.
        Activity junkPage = Robolectric.buildActivity(JunkCleanActivity.class, junk).setup().get();
        assertEquals(home.getString(R.string.home_junk_clean), ((TextView) junkPage.findViewById(R.id.tv_page_title)).getText().toString());
        Intent protectedTap = click(R.id.iv_inside_circle);
        assertOpened(protectedTap, CourseAnimActivity.class);
        assertEquals(0, protectedTap.getIntExtra("type", -1));
    }

    @Test
    public void adPageShowsIndicatorAndPagerTurnsToIt() {
        startHome();
        assertTrue(fragment.mFlAd.getChildCount() > 0);
        assertEquals(View.VISIBLE, fragment.mLlIndicator.getVisibility());
        assertFalse(fragment.mViewPager.isNoScroll());

        controller.pause().resume();
        // Advances the looper clock by two seconds and runs the delayed posts due in that time; by
        // then the pager must have turned to item 1, with the indicator following.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, fragment.mViewPager.getCurrentItem());
        assertTrue(fragment.mLlIndicator.getChildAt(1).isSelected());
    }

    private GuideAntivirusDialog waitForGuide() throws InterruptedException {
        // Sleeps in real time between idles so work off the main looper can post the dialog. It
        // gives up after 50 × 20 ms, about one second, and returns null if the latest dialog is
        // not the guide.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
            if (ShadowDialog.getLatestDialog() instanceof GuideAntivirusDialog) break;
        }
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof GuideAntivirusDialog ? (GuideAntivirusDialog) d : null;
    }

    @Test
    public void antivirusGuideShowsOnceWhenItsStateAsks() throws InterruptedException {
        // The guide reads this key: TYPE2 before start should make it show, and showing it should
        // store TYPE3.
        UtilsSp.putInt(MainFragment.KEY_APP_LOCK_CLEAN_SHOW, MainFragment.KEY_APP_LOCK_CLEAN_SHOW_TYPE2);
        startHome();
        GuideAntivirusDialog guide = waitForGuide();
        assertNotNull(guide);
        assertTrue(guide.isShowing());
        assertEquals(MainFragment.KEY_APP_LOCK_CLEAN_SHOW_TYPE3, UtilsSp.getInt(MainFragment.KEY_APP_LOCK_CLEAN_SHOW, -1));

        guide.findViewById(R.id.btn_guide_scan).performClick();
        idle();
        assertOpened(shadowOf(home).getNextStartedActivity(), SecurityScanActivity.class);

        // Clears the recorded dialogs, so the guide already shown cannot pass as the latest dialog
        // after resume.
        ShadowDialog.reset();
        controller.pause().resume();
        // A resume with TYPE3 stored must not show the guide again; waitForGuide returns null only
        // after its full wait.
        assertNull(waitForGuide());
    }
}
