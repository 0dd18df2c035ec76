/*
 * setDuration uses reflection to swap ViewPager's private mScroller for a FixedDurationScroller.
 * That scroller keeps the pager's own interpolator but ignores the duration ViewPager asks for.
 * mNoScroll, set through setNoScroll, makes both touch handlers return false without calling the
 * pager's own handlers. Drags therefore never start, while page changes made in code still scroll.
 */
package com.quameza.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page change scrolls for a set duration and whose swiping can be turned off.
 */
public class MyViewPager extends ViewPager {
    private boolean mNoScroll;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes every scroll between pages last duration ms (ViewPager keeps its Scroller private). */
    public void setDuration(int duration) {
        try {
            // These names must match ViewPager's private fields. If either is missing, the
            // exception is printed and the default scroller stays in place.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // sInterpolator is static, hence get(null). Only the length of the scroll changes, not
            // its easing curve.
            field.set(this, new FixedDurationScroller(getContext(), (Interpolator) interpolator.get(null), duration));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    public boolean isNoScroll() {
        return mNoScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }

    private static class FixedDurationScroller extends Scroller {
        private final int mDuration;

        FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Whatever duration ViewPager computed from distance or fling speed is replaced, so
            // every page change takes mDuration ms.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
