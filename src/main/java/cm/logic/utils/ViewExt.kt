/*
 * Extension helpers for Android views, grouped loosely: outline clipping, click guards, visibility
 * toggles, compound drawables, layout params, soft keyboard, a fragment pager adapter,
 * RecyclerView animation and RectF growth. The three clip functions turn on clipToOutline and
 * install a provider that computes the shape from the view's current size each time the outline is
 * queried. The visibility helpers funnel into visible(), gone() and invisible(), and no state is
 * shared between calls.
 */
package cm.logic.utils

import android.content.Context
import android.graphics.Outline
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun View.clipCircle() {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View?, outline: Outline?) {
            if (v == null || outline == null) return
            // Largest circle centered in the view
            val radius = v.measuredWidth.coerceAtMost(v.measuredHeight) shr 1
            // Example: a 100x60 view gives radius 30, dx 20 and dy 0, so the oval spans
            // (20,0)-(80,60); shr 1 halves and rounds odd sizes down.
            val dx = (v.measuredWidth shr 1) - radius
            val size = radius * 2
            val dy = (v.measuredHeight shr 1) - radius
            outline.setOval(dx, dy, dx + size, size + dy)
        }
    }
}

fun View.clipCorner(cornerDp: Int) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View?, outline: Outline?) {
            if (v == null || outline == null) return
            // Uses the laid-out width and height, whereas clipCircle reads the measured size.
            outline.setRoundRect(0, 0, v.width, v.height, cornerDp.toPx().toFloat())
        }
    }
}

fun View.clipHalfHeightCorner() {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View?, outline: Outline?) {
            if (v == null || outline == null) return
            // Radius is half the height, so a wide view gets semicircular ends; a height of 40
            // gives radius 20.
            outline.setRoundRect(0, 0, v.width, v.height, (v.height shr 1).toFloat())
        }
    }
}

// Disables the view while the block runs so it cannot be re-triggered
inline fun View.setOnceClickListener(crossinline block: (View) -> Unit) {
    setOnClickListener {
        isClickable = false
        block(it)
        // Clickability comes back as soon as block returns, so only clicks during a synchronous
        // block are blocked.
        isClickable = true
    }
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setInvisible(isInvisible: Boolean) {
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

// Ignores clicks arriving within one second of the last handled click
fun View.setDoubleCheckOnClickListener(listener: ((View) -> Unit)) {
    // Captured by the listener, so each view keeps its own timestamp; starting at 0 lets the first
    // click through.
    var lastClickTime = 0L
    setOnClickListener {
        if (System.currentTimeMillis() - lastClickTime < 1000L) return@setOnClickListener
        listener(it)
        // Stamped after the listener returns, so the one-second window counts from the end of the
        // handled click.
        lastClickTime = System.currentTimeMillis()
    }
}

@Suppress("DEPRECATION")
fun TextView.setDrawableEnd(drawableRes: Int, padding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    // The other three compound drawables are cleared.
    setCompoundDrawables(null, null, drawable, null)
    compoundDrawablePadding = padding
}

@Suppress("DEPRECATION")
fun TextView.setDrawableStart(drawableRes: Int, padding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = padding
}

@Suppress("DEPRECATION")
fun TextView.setDrawableTop(drawableRes: Int, padding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(null, drawable, null, null)
    compoundDrawablePadding = padding
}

fun View.setMarginTop(topMargin: Int) {
    layoutParams?.let {
        if (it is ViewGroup.MarginLayoutParams) {
            it.topMargin = topMargin
            // Reassigning layoutParams makes the view re-layout with the new margin; params
            // without margins are left untouched.
            layoutParams = it
        }
    }
}

fun View.setMatchParentLayoutParams() {
    // Replaces any existing params, dropping margins and parent-specific fields.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}

fun View.leaveParent() {
    // Detached views return here; the cast below throws if the parent is not a ViewGroup.
    val view = if (this.parent != null) this else return
    (view.parent as ViewGroup).removeView(view)
}

// Runs the block once after the next global layout pass
inline fun View.onGlobalLayoutFinished(crossinline block: (View) -> Unit) {
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                block(this@onGlobalLayoutFinished)
                // The observer is fetched again and checked because the one registered on may no
                // longer be alive; removing the listener here keeps later layouts from calling
                // block.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setVisibleGoneState(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleInState(isVisible: Boolean) {
    if (isVisible) visible() else invisible()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.fullSpan(isFullSpan: Boolean) {
    layoutParams?.let {
        if (it is StaggeredGridLayoutManager.LayoutParams) {
            // Only items laid out by a StaggeredGridLayoutManager carry these params; other views
            // are ignored.
            it.isFullSpan = isFullSpan
        }
    }
}

fun View.showSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this,
        InputMethodManager.SHOW_IMPLICIT
    )
}

fun ViewGroup.firstChild(): View? {
    return if (childCount > 0) getChildAt(0) else null
}

fun ViewGroup.lastChild(): View? {
    return if (childCount > 0) getChildAt(childCount - 1) else null
}

fun createFragmentAdapter(list: List<Fragment>, behavior: Int, fragmentManager: FragmentManager): FragmentPagerAdapter {
    return object : FragmentPagerAdapter(fragmentManager, behavior) {
        /**
         * Pages are read straight from list by index, so it must not change while the adapter uses
         * it.
         */
        override fun getCount(): Int = list.size
        override fun getItem(position: Int): Fragment = list[position]
    }
}

fun RecyclerView.disableItemAnim() {
    (itemAnimator as? SimpleItemAnimator)?.let {
        // Disabling change animations stops the cross-fade on item changes; animators of other
        // types are left as they are.
        it.supportsChangeAnimations = false
    }
}

fun RectF.expand(value: Float) {
    // Grows every side by value: (10,10,20,20) with 2 becomes (8,8,22,22); a negative value
    // shrinks it.
    left -= value
    top -= value
    right += value
    bottom += value
}
