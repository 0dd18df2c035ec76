package com.quameza.app.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cm.lib.tool.CMBaseActivity;

import com.leaf.wind.phone.clean.R;

/**
 * A page opened from the home page: shows its title and the extras it was started with.
 */
public abstract class PageActivity extends CMBaseActivity {
    protected abstract int getTitleResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText(getTitleResId());
        StringBuilder extras = new StringBuilder();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(key).append(": ").append(bundle.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_page_extras)).setText(extras.toString().trim());
    }
}
