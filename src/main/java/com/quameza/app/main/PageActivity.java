package com.quameza.app.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ProtectionService;
import cm.lib.CMLibFactory;
import cm.lib.tool.CMBaseActivity;

import com.leaf.wind.phone.clean.R;

/**
 * A page opened from the home page: shows its title, and protects its type while it is fresh.
 */
public abstract class PageActivity extends CMBaseActivity {
    protected abstract int getTitleResId();

    /** The ProtectionService type that opening this page protects, or -1 for none. */
    protected int getProtectedType() {
        return -1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText(getTitleResId());
        if (getProtectedType() >= 0) {
            CMLibFactory.getInstance().createInstance(ProtectionService.class).protect(getProtectedType());
        }
    }
}
