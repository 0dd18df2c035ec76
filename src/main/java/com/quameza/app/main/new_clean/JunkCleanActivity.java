/*
 * Starts the junk clean page with a from extra naming its source, such as "pull_clean" from
 * SplashActivity. PageActivity then sets the junk clean title and, because 0 passes its >= 0 test,
 * calls protect(0).
 */
package com.quameza.app.main.new_clean;

import android.app.Activity;
import android.content.Intent;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

/** Junk clean; opening it protects its type (0). */
public class JunkCleanActivity extends PageActivity {
    public static void start(Activity activity, String from) {
        Intent intent = new Intent(activity, JunkCleanActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return R.string.home_junk_clean;
    }

    @Override
    protected int getProtectedType() {
        return 0;
    }
}
