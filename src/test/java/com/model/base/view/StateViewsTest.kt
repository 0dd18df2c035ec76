/*
 * Checks that StateView shows only the panel for its current state, and that StatusBarView takes
 * the system status bar height.
 */
package com.model.base.view

import android.view.View
import com.leaf.wind.phone.clean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StateViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun stateViewShowsOnePanelPerState() {
        val stateView = StateView(context)
        val root = stateView.getChildAt(0)
        val loading = stateView.findViewById<View>(R.id.ll_loading)!!
        val error = stateView.findViewById<View>(R.id.ll_error)!!
        fun shown() = listOf(root.visibility, loading.visibility, error.visibility)

        // Loading and error each show the root with only their own panel. The data state hides the
        // root along with both panels.
        stateView.setState(StateView.LoadState.STATE_LOADING)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), shown())
        stateView.setState(StateView.LoadState.STATE_ERROR)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), shown())
        stateView.setState(StateView.LoadState.STATE_DATA)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), shown())
    }

    @Test
    fun statusBarViewIsAsTallAsTheStatusBar() {
        val res = context.resources
        // The platform's status_bar_height dimension gives the expected height, and it must be
        // positive for the check to mean anything.
        val expected = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        assertTrue(expected > 0)
        val bar = StatusBarView(context)
        // The exact 999 px height is replaced by the status bar height, while the exact 300 px
        // width is kept.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(999, View.MeasureSpec.EXACTLY))
        assertEquals(expected, bar.measuredHeight)
        assertEquals(300, bar.measuredWidth)
    }
}
