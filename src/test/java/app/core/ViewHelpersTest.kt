/*
 * Robolectric tests for small helpers from cm.lib.utils, cm.logic.utils and app.core, and for
 * ActionBarBackgroundDrawable. Each test builds a bare View or object on the application context
 * and asserts what can be observed: visibility values, outlines of a 200 by 100 view, click
 * counts, parcel round trips, draw counts and forwarded log lines.
 */
package app.core

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.view.View
import androidx.appcompat.widget.ActionBarBackgroundDrawable
import androidx.appcompat.widget.ActionBarContainer
import cm.lib.utils.clipCircle
import cm.lib.utils.clipCorner
import cm.lib.utils.clipHalfHeightCorner
import cm.lib.utils.setDoubleCheckOnClickListener
import cm.lib.utils.setInvisible
import cm.lib.utils.setOnceClickListener
import cm.lib.utils.setVisible
import cm.lib.utils.setVisibleGoneState
import cm.lib.utils.setVisibleInState
import cm.logic.utils.isPhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import cm.logic.utils.clipCorner as logicClipCorner

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Asks the view's current outline provider for a fresh Outline, so each clip helper is read
     * right after it is applied.
     */
    private fun outlineOf(view: View) = Outline().also { view.outlineProvider.getOutline(view, it) }

    @Test
    fun isPhoneNumberAcceptsElevenDigitMobileNumbersOnly() {
        assertTrue("13812345678".isPhoneNumber())
        assertTrue("17312345678".isPhoneNumber())
        assertTrue("13412345678".isPhoneNumber())
        // One accepted and one rejected number differ only in the fourth digit, so the rule looks
        // past the first three. Ten digits, a letter or an empty string fail as well.
        assertFalse("13492345678".isPhoneNumber())
        assertFalse("14612345678".isPhoneNumber())
        assertFalse("1381234567".isPhoneNumber())
        assertFalse("1381234567a".isPhoneNumber())
        assertFalse("".isPhoneNumber())
    }

    @Test
    fun clickGuards() {
        val once = View(context)
        var clickableInside: Boolean? = null
        once.setOnceClickListener { clickableInside = it.isClickable }
        once.performClick()
        // Inside the handler the view is not clickable, and after the click it is again, so the
        // guard blocks clicks only while one is being handled.
        assertEquals(false, clickableInside)
        assertTrue(once.isClickable)

        var clicks = 0
        val double = View(context)
        double.setDoubleCheckOnClickListener { clicks++ }
        double.performClick()
        double.performClick()
        assertEquals(1, clicks)
        // Two quick clicks count once. After a real wait of just over a second the next click
        // counts, so the lockout lasts about one second.
        Thread.sleep(1001)
        double.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun visibilityHelpers() {
        val view = View(context)
        view.setVisible(false)
        assertEquals(View.GONE, view.visibility)
        view.setInvisible(true)
        assertEquals(View.INVISIBLE, view.visibility)
        view.setVisible(true)
        assertEquals(View.VISIBLE, view.visibility)
        view.setVisibleGoneState(false)
        assertEquals(View.GONE, view.visibility)
        view.setVisibleInState(false)
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun outlineHelpers() {
        val view = View(context)
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 100)
        val rect = Rect()

        view.clipCircle()
        assertTrue(view.clipToOutline)
        outlineOf(view).getRect(rect)
        // The circle's diameter is the shorter side, 100, and it is centred: left is (200 - 100) /
        // 2 = 50 and right is 150.
        assertEquals(Rect(50, 0, 150, 100), rect)

        val cornerPx = 8 * context.resources.displayMetrics.density
        view.clipCorner(8)
        // clipCorner takes dp, so 8 becomes 8 × density px. Both helpers give that radius within
        // half a pixel.
        assertEquals(cornerPx, outlineOf(view).radius, 0.5f)
        view.logicClipCorner(8)
        assertEquals(cornerPx, outlineOf(view).radius, 0.5f)

        view.clipHalfHeightCorner()
        val pill = outlineOf(view)
        pill.getRect(rect)
        assertEquals(Rect(0, 0, 200, 100), rect)
        // The pill uses the full rect with a radius of half the height, 100 / 2 = 50.
        assertEquals(50f, pill.radius, 0f)
    }

    @Test
    fun activityResultSurvivesAParcel() {
        fun roundTrip(result: ActivityResult): ActivityResult {
            val parcel = Parcel.obtain()
            result.writeToParcel(parcel, 0)
            // An extra 7 written after the result must read back next. This proves
            // createFromParcel reads exactly what writeToParcel wrote.
            parcel.writeInt(7)
            parcel.setDataPosition(0)
            val back = ActivityResult.CREATOR.createFromParcel(parcel)
            assertEquals(7, parcel.readInt())
            parcel.recycle()
            return back
        }
        val ok = roundTrip(ActivityResult(-1, Intent("go").putExtra("k", 3)))
        // -1 is Activity.RESULT_OK; the intent's action and extras survive the parcel.
        assertEquals(-1, ok.resultCode)
        assertEquals("go", ok.data!!.action)
        assertEquals(3, ok.data!!.getIntExtra("k", 0))
        assertNull(roundTrip(ActivityResult(5, null)).data)
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=null}", ActivityResult(-1, null).toString())
        assertEquals("RESULT_CANCELED", ActivityResult.resultCodeToString(0))
        // Codes without a name, such as 1, print as plain numbers, while 0 and -1 print as
        // RESULT_CANCELED and RESULT_OK.
        assertEquals("1", ActivityResult.resultCodeToString(1))
    }

    /**
     * Counts draw calls. Its square bounds of 10, 20 or 30 px tell apart which drawable the
     * outline came from.
     */
    private class Recording(size: Int) : ColorDrawable() {
        var draws = 0
        init {
            setBounds(0, 0, size, size)
        }
        override fun draw(canvas: Canvas) {
            draws++
        }
    }

    @Test
    fun actionBarBackgroundDrawsTheContainersDrawables() {
        val container = ActionBarContainer(context)
        // Writes ActionBarContainer's private fields so the drawable sees the chosen backgrounds
        // and flags without an action bar being inflated.
        fun set(name: String, value: Any?) = ActionBarContainer::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.set(container, value)
        val primary = Recording(10)
        val stacked = Recording(20)
        val split = Recording(30)
        set("mBackground", primary)
        set("mStackedBackground", stacked)
        set("mSplitBackground", split)
        val drawable = ActionBarBackgroundDrawable(container)
        val canvas = Canvas()
        val rect = Rect()

        drawable.draw(canvas)
        set("mIsStacked", true)
        drawable.draw(canvas)
        // Unstacked draws only primary, and stacked draws primary plus the stacked background.
        // That gives primary 2, stacked 1 and split 0, and the outline follows primary.
        assertEquals(listOf(2, 1, 0), listOf(primary.draws, stacked.draws, split.draws))
        Outline().also { drawable.getOutline(it); it.getRect(rect) }
        assertEquals(primary.bounds, rect)

        set("mIsSplit", true)
        drawable.draw(canvas)
        // Split draws only the split background, leaving the other counts unchanged, and the
        // outline then follows split's 30 px bounds.
        assertEquals(listOf(2, 1, 1), listOf(primary.draws, stacked.draws, split.draws))
        Outline().also { drawable.getOutline(it); it.getRect(rect) }
        assertEquals(split.bounds, rect)
    }

    @Test
    fun delegatingLoggerForwardsEveryLine() {
        val lines = mutableListOf<String>()
        val logger: Logger = DelegatingLogger { level, tag, message -> lines += "$level $tag $message" }
        logger.log(3, "tag", "hello")
        assertEquals(listOf("3 tag hello"), lines)
        // isLoggable returns true for a low level and any tag. A null delegate is rejected at
        // construction with a NullPointerException.
        assertTrue(logger.isLoggable(2, "other"))
        assertThrows(NullPointerException::class.java) { DelegatingLogger(null) }
    }
}
