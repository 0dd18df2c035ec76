/*
 * A page with the boost title. It keeps PageActivity's -1, so opening it protects no type.
 */
package com.quameza.app.main.boost;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

public class BoostActivity extends PageActivity {
    @Override
    protected int getTitleResId() {
        return R.string.home_boost;
    }
}
