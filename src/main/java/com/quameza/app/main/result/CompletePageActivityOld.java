/*
 * A PageActivity page whose only override supplies its title resource.
 */
package com.quameza.app.main.result;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

public class CompletePageActivityOld extends PageActivity {
    @Override
    protected int getTitleResId() {
        return R.string.home_complete;
    }
}
