package com.quameza.app.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn about their bottom centre as they slide, by up to MAX_ROTATION degrees.
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setRotation(0);
            return;
        }
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * position);
    }
}
