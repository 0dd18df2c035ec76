/*
 * Sets the deep-clean title and returns 4. Since 4 passes PageActivity's >= 0 test, it is handed
 * to ProtectionService.protect when the page opens.
 */
package com.quameza.app.main.clean;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

/** Deep clean; opening it protects its type (4). */
public class DeepCleanActivity extends PageActivity {
    @Override
    protected int getTitleResId() {
        return R.string.home_deep_clean;
    }

    @Override
    protected int getProtectedType() {
        return 4;
    }
}
