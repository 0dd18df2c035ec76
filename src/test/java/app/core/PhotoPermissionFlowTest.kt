/*
 * Robolectric tests of PhotoPermissionHelper.requestStoragePermission on a HomeActivity, played
 * one tap at a time. tap makes a request whose callback appends granted to results, and returns
 * the dialog it newly opened or null. press clicks a dialog button, and answer plays the system's
 * reply to the last permission request. The first test follows the policy dialog's links, agrees
 * and is granted. The second checks which refusals are counted, when only the hint toast shows,
 * and what resetDeniedCount does.
 */
package app.core

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cm.lib.utils.UtilsPermissions
import cm.logic.tool.PermissionDialog
import cm.logic.tool.PolicyDialog
import cm.logic.tool.PolicyPageActivity
import com.leaf.wind.phone.clean.R
import com.quameza.app.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhotoPermissionFlowTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and result
     * list.
     */
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val results = mutableListOf<Boolean>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(): Dialog? {
        val before = ShadowDialog.getLatestDialog()
        PhotoPermissionHelper.requestStoragePermission(home) { granted, _, _ -> results += granted }
        idle()
        // Comparing with the earlier dialog ignores one left over from a previous tap, and
        // isShowing drops dismissed ones. Null therefore means the helper answered without opening
        // a new dialog.
        return ShadowDialog.getLatestDialog().takeIf { it !== before && it.isShowing }
    }

    private fun Dialog.press(id: Int) {
        findViewById<TextView>(id)!!.performClick()
        // Idling makes anything the click posted run before the next check.
        idle()
    }

    /** Answers the system's storage request that the last tap started. */
    private fun answer(grant: Boolean) {
        val request = shadowOf(home).lastRequestedPermission
        // The request must name exactly the storage permissions, in their order.
        assertEquals(PermissionDialogText.STORAGE_PERMISSIONS.toList(), request.requestedPermissions.toList())
        // Only a grant changes the shadow app's permissions, so later checks see it. A denial just
        // reports PERMISSION_DENIED for every permission.
        if (grant) shadowOf(home.application).grantPermissions(*request.requestedPermissions)
        val code = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { code })
        idle()
    }

    @Test
    fun policyDialogWithLinksThenSystemRequestThenGranted() {
        val policy = tap() as PolicyDialog
        val text = policy.findViewById<TextView>(R.id.tv_choice_content)!!
        assertTrue(text.text.contains(home.getString(R.string.app_name)))
        assertTrue(text.text.contains("· 存储权限"))
        // Maps every ClickableSpan to the text it covers, so each link is found by its visible
        // text and getValue fails if one is missing.
        val spans = (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).associateBy { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() } }
        for ((link, type, title) in listOf(
            Triple("《用户协议》", PolicyPageActivity.TYPE_USER_AGREEMENT, "用户协议"),
            Triple("《隐私政策》", PolicyPageActivity.TYPE_PRIVACY_POLICY, "隐私政策")
        )) {
            spans.getValue(link).onClick(text)
            val intent = shadowOf(home.application).nextStartedActivity
            assertEquals(type, intent.getStringExtra(PolicyPageActivity.EXTRA_TYPE))
            // Opening the started intent shows that the type extra alone picks the page title and
            // a body longer than 50 characters.
            val page = Robolectric.buildActivity(PolicyPageActivity::class.java, intent).setup().get()
            assertEquals(title, page.findViewById<TextView>(R.id.tv_policy_title)!!.text.toString())
            assertTrue(page.findViewById<TextView>(R.id.tv_policy_text)!!.text.length > 50)
        }
        policy.press(R.id.btn_choice_agree)
        // Agreeing records consent before the system request is made.
        assertTrue(UtilsPermissions.hasUserAgreePolicy())
        answer(grant = true)
        assertEquals(listOf(true), results)
        // Granted and agreed: the next tap goes straight through.
        assertNull(tap())
        assertEquals(listOf(true, true), results)
    }

    @Test
    fun refusalsBeforeConsentAreNotCountedAndACountedDenialOnlyShowsTheHint() {
        val hint = home.getString(R.string.no_storage_permission_hint)
        // Refusing the policy: the hint toast, a refusal answered, nothing counted.
        tap()!!.press(R.id.btn_choice_refuse)
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        // So the next tap asks again; with consent, a system denial is counted.
        tap()!!.press(R.id.btn_choice_agree)
        answer(grant = false)
        ShadowToast.reset()
        // A counted denial now makes a tap show no dialog at all, only the hint.
        assertNull(tap())
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        // With consent and the count reset, the permission dialog asks; refusing it is counted too.
        PhotoPermissionHelper.resetDeniedCount()
        val ask = tap()!!
        // Comparing the exact class with assertSame rejects any subclass, so the plain
        // PermissionDialog must be the one shown.
        assertSame(PermissionDialog::class.java, ask.javaClass)
        ask.press(R.id.btn_choice_refuse)
        ShadowToast.reset()
        assertNull(tap())
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        // Each refusal is answered; the hint alone answers nothing.
        assertEquals(listOf(false, false, false), results)
    }
}
