/*
 * Opens the course animation page with type and from extras. On a first creation it asks
 * GuideManager to start the animation.
 */
package com.quameza.app.main.anim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.GuideManager;
import cm.lib.CMLibFactory;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

/**
 * The course animation page for a type of page; starting it tells the guide listeners.
 */
public class CourseAnimActivity extends PageActivity {
    /**
     * SplashActivity calls this with type 3 for the cool-down scene and 2 for the battery scene.
     */
    public static void start(Activity activity, int type, String from) {
        Intent intent = new Intent(activity, CourseAnimActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return R.string.home_course_anim;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so a page restored after recreation does not call
        // startAnim again.
        if (savedInstanceState == null) {
            CMLibFactory.getInstance().createInstance(GuideManager.class).startAnim();
        }
    }
}
