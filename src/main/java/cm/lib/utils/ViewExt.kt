/*
 * Provides extension functions for Android views: one-shot layout callbacks, outline clipping,
 * visibility toggles, layout-param edits, throttled clicks, compound drawables and RecyclerView
 * helpers. The functions do not depend on each other, and the only state is the timestamp each
 * double-check click listener keeps for itself. The clipping helpers install a ViewOutlineProvider
 * that the framework queries whenever it needs the outline, so the shape follows the view's
 * current size rather than the size when the helper was called. The visibility setters all come
 * down to visible, gone or invisible, and each of these only assigns View.visibility.
 */
package cm.lib.utils

import android.content.Context
import android.graphics.Outline
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cm.logic.utils.toPx

import kotlin.math.min

/**
 * Runs block once on the next global layout pass and then unregisters the listener; if the
 * observer is already dead, nothing is registered and block never runs.
 */
fun View.onGlobalLayoutFinished(block: (View) -> Unit) {
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                block(this@onGlobalLayoutFinished)
                // Checked again because the observer may have died while block ran, and removing a
                // listener from a dead observer throws IllegalStateException.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

fun View.clipCircle() {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            outline ?: return
            // Builds the largest centred circle that fits the measured size, where shr 1 halves a
            // value. Example: 100x60 gives radius 30, left 20, right 80, top 0 and bottom 60.
            val radius = min(view.measuredWidth, view.measuredHeight) shr 1
            val start = (view.measuredWidth shr 1) - radius
            val end = start + (radius * 2)
            val top = (view.measuredHeight shr 1) - radius
            val bottom = top + (radius * 2)
            outline.setOval(start, top, end, bottom)
        }
    }
}

fun View.clipCorner(cornerDp: Int) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            // Uses the laid-out width and height, and converts the dp radius to pixels each time
            // the outline is requested.
            outline?.setRoundRect(0, 0, view.width, view.height, cornerDp.toPx().toFloat())
        }
    }
}

fun View.clipHalfHeightCorner() {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            // A radius of half the height turns both ends into semicircles, so a 200x40 view gets
            // radius 20 and a pill shape.
            outline?.setRoundRect(0, 0, view.width, view.height, (view.height shr 1).toFloat())
        }
    }
}

fun RecyclerView.disableItemAnim() {
    // Only change animations are turned off, so notifyItemChanged updates without a crossfade
    // while add, remove and move still animate; animators of other types are left untouched.
    if (itemAnimator is SimpleItemAnimator) {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}

/**
 * Grows the rectangle in place by length on every side, so (10,10,20,20) with 2 becomes
 * (8,8,22,22); a negative length shrinks it.
 */
fun RectF.expand(length: Float) {
    left -= length
    top -= length
    right += length
    bottom += length
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.leaveParent() {
    // Null when there is no parent, which makes the call a no-op; otherwise the parent is cast to
    // ViewGroup.
    val target = takeIf { parent != null }

    target?.let { (parent as ViewGroup).removeView(it) }
}

fun View.setInvisible(value: Boolean) {
    // True hides the view but keeps its space in the layout, whereas setVisible(false) uses GONE.
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

fun View.setMarginTop(top: Int) {
    val marginParams = this.layoutParams
    // Other layout-param types carry no margins, so the call does nothing for them; assigning
    // layoutParams back makes the view request a new layout so the margin takes effect.
    if (marginParams is ViewGroup.MarginLayoutParams) {
        marginParams.topMargin = top
        this.layoutParams = marginParams
    }
}

fun View.setMatchParentLayoutParams() {
    // Replaces the params with plain ViewGroup.LayoutParams and drops any margins, so a later
    // setMarginTop has no effect.
    this.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}

fun View.setOnceClickListener(block: (View) -> Unit) {
    setOnClickListener {
        // isClickable is false only while the synchronous block call runs.
        isClickable = false
        block(it)
        isClickable = true
    }
}

fun View.setDoubleCheckOnClickListener(listener: (View) -> Unit) {
    // Time of the last handled click, captured by this listener only, so every call gets its own
    // window; starting at 0 lets the first click through.
    var mActionTime = 0L
    this.setOnClickListener {
        // Ignore clicks within one second of the last handled one
        if (System.currentTimeMillis() - mActionTime < 1000L) {
            return@setOnClickListener
        }
        listener(it)
        // Recorded after listener returns, so the one-second window starts when handling ends.
        // Example: if handling ends at 5000 ms, a click at 5800 ms is ignored and one at 6100 ms
        // runs.
        mActionTime = System.currentTimeMillis()
    }
}

fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.setVisibleGoneState(visible: Boolean) {
    if (visible) {
        visible()
    } else {
        gone()
    }
}

fun View.setVisibleInState(visible: Boolean) {
    // Hidden here means INVISIBLE, so the view keeps its space; setVisibleGoneState uses GONE
    // instead.
    if (visible) {
        visible()
    } else {
        invisible()
    }
}

fun View.showSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not explicitly made by the user; the keyboard is
    // requested for this view.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.setDrawableStart(@DrawableRes resId: Int, drawablePadding: Int = 0) {
    val drawable = resources.getDrawable(resId)
    // setCompoundDrawables draws with the bounds as given, so they are set to the drawable's
    // minimum size first; without bounds nothing would show.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    // Fills the left slot rather than a layout-direction start slot, and the nulls clear every
    // other side, so each of these setters leaves only one compound drawable.
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = drawablePadding
}

fun TextView.setDrawableTop(@DrawableRes resId: Int, drawablePadding: Int = 0) {
    val drawable = resources.getDrawable(resId)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    // Same as setDrawableStart, but the drawable goes in the top slot.
    setCompoundDrawables(null, drawable, null, null)
    compoundDrawablePadding = drawablePadding
}

fun TextView.setDrawableEnd(@DrawableRes resId: Int, drawablePadding: Int = 0) {
    val drawable = resources.getDrawable(resId)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    // Fills the right slot whatever the layout direction.
    setCompoundDrawables(null, null, drawable, null)
    compoundDrawablePadding = drawablePadding
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.fullSpan(fullSpan: Boolean) {
    val params = layoutParams
    // Only items of a StaggeredGridLayoutManager carry this flag. The params object is edited in
    // place without being reassigned, so the change shows on the next layout.
    if (params is StaggeredGridLayoutManager.LayoutParams) {
        params.isFullSpan = fullSpan
    }
}

fun ViewGroup.firstChild(): View? {
    // Returns null for an empty group instead of letting getChildAt fail.
    return this.takeIf { it.childCount > 0 }?.getChildAt(0)
}

fun ViewGroup.lastChild(): View? {
    // Index childCount - 1 is the last child; returns null when the group is empty.
    return this.takeIf { it.childCount > 0 }?.getChildAt(childCount - 1)
}
