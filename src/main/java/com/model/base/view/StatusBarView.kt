/*
 * A blank spacer view whose height is always forced to the system status bar height.
 * getStatusBarHeight looks up the platform "status_bar_height" dimension by name, and onMeasure
 * passes that height as an exact spec while keeping the parent's width spec.
 */
package com.model.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 沉浸式状态栏占位空间
 */
class StatusBarView : View {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * 状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val identifier: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no resource with that name exists, so the spacer then
        // measures zero height.
        return if (identifier > 0) {
            context.resources.getDimensionPixelSize(identifier)
        } else {
            0;
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getStatusBarHeight(), MeasureSpec.EXACTLY))
    }
}
