package com.quameza.app.main.clean;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ProtectionService;
import cm.lib.CMLibFactory;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

/** Deep clean; opening it protects its type (4). */
public class DeepCleanActivity extends PageActivity {
    @Override
    protected int getTitleResId() {
        return R.string.home_deep_clean;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CMLibFactory.getInstance().createInstance(ProtectionService.class).protect(4);
    }
}
