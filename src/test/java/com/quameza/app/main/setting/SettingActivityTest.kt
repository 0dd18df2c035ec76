/*
 * Drives the settings page opened from Home's title through its rows and checks how the hint
 * dialogs, the consent flag in UtilsPermissions and PhotoPermissionHelper's storage request affect
 * one another. The steps share that flag and the Home activity, so they must run in the order
 * written: consent is recorded through row 1, a denial is made, consent is withdrawn through row
 * 2, and only then does a request reach the policy dialog. Each dialog action idles the main
 * looper so that posted work has run before the next check.
 */
package com.quameza.app.main.setting

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.core.PhotoPermissionHelper
import cm.lib.utils.UtilsPermissions
import cm.logic.tool.PolicyDialog
import com.leaf.wind.phone.clean.R
import com.quameza.app.main.HomeActivity
import com.quameza.app.main.notification.NotificationCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun permissionHintRecordsConsentAndPrivacyRowWithdrawsIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onTitleClick()
        // The settings page is built from the intent that the title click started, so it gets
        // whatever extras Home put on it.
        val page = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home.application).nextStartedActivity).setup().get()
        val rows = page.findViewById<ViewGroup>(R.id.ll_setting_list)!!
        // Clicks row i and runs the main looper, so the dialog the row opens is the latest one
        // when it is read.
        fun row(i: Int) = rows.getChildAt(i).also { it.performClick(); idle() }
        // The confirm label has room for all its (one em wide) characters on one line.
        fun confirmShowsWhole() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.keep_up)!!
            .run { width - totalPaddingLeft - totalPaddingRight >= text.length * textSize }
        fun press(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.performClick().also { idle() }

        // Storage row: the hint names the app and the row's permission; its confirm records consent.
        row(0)
        assertTrue(confirmShowsWhole())
        val desc = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.desc_text)!!.text.toString()
        assertTrue(desc.contains(page.getString(R.string.app_name)) && desc.contains(page.getString(R.string.setting_storage_permission)))
        press(R.id.cancel)
        // Cancel leaves consent unrecorded; this relies on the flag starting false in a fresh
        // test.
        assertFalse(UtilsPermissions.hasUserAgreePolicy())
        row(1)
        press(R.id.keep_up)
        assertTrue(UtilsPermissions.hasUserAgreePolicy())

        // A counted denial only shows the hint, until consent is withdrawn here.
        PhotoPermissionHelper.requestStoragePermission(home) { _, _, _ -> }
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_choice_refuse)!!.performClick()
        PhotoPermissionHelper.requestStoragePermission(home) { _, _, _ -> }
        // No idle runs before this read, so the toast must already be shown when the request
        // returns.
        assertEquals(page.getString(R.string.no_storage_permission_hint), ShadowToast.getTextOfLatestToast())
        row(2)
        assertTrue(confirmShowsWhole())
        press(R.id.keep_up)
        // With consent withdrawn, the next request below shows PolicyDialog rather than the denial
        // toast.
        assertFalse(UtilsPermissions.hasUserAgreePolicy())
        assertEquals(page.getString(R.string.permission_hint_cancel_privacy_agreement_hint), ShadowToast.getTextOfLatestToast())
        PhotoPermissionHelper.requestStoragePermission(home) { _, _, _ -> }
        idle()
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy is PolicyDialog && policy.isShowing)
        policy.findViewById<TextView>(R.id.btn_choice_refuse)!!.performClick()

        row(3)
        assertEquals(NotificationCleanActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
