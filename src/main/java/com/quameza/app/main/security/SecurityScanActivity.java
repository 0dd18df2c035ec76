/*
 * A PageActivity page that supplies its title resource and overrides getProtectedType; what that
 * value does is up to the base class.
 */
package com.quameza.app.main.security;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

/** Security scan; opening it protects its type (9). */
public class SecurityScanActivity extends PageActivity {
    @Override
    protected int getTitleResId() {
        return R.string.home_security_scan;
    }

    @Override
    protected int getProtectedType() {
        return 9;
    }
}
