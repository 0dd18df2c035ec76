package com.quameza.app.main.security;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ProtectionService;
import cm.lib.CMLibFactory;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

/** Security scan; opening it protects its type (9). */
public class SecurityScanActivity extends PageActivity {
    @Override
    protected int getTitleResId() {
        return R.string.home_security_scan;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CMLibFactory.getInstance().createInstance(ProtectionService.class).protect(9);
    }
}
