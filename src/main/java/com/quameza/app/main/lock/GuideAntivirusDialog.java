package com.quameza.app.main.lock;

import android.content.Intent;
import android.os.Bundle;

import cm.lib.tool.CMBaseActivity;
import cm.lib.view.CMDialog;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.security.SecurityScanActivity;

/**
 * Offers the security scan page; the scan is opened with from "main" when the dialog was shown
 * by the home page, else "guide".
 */
public class GuideAntivirusDialog extends CMDialog {
    private final boolean mFromMain;

    public GuideAntivirusDialog(CMBaseActivity activity, boolean fromMain) {
        super(activity);
        mFromMain = fromMain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_antivirus);
        findViewById(R.id.btn_guide_scan).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SecurityScanActivity.class);
            intent.putExtra("from", mFromMain ? "main" : "guide");
            getContext().startActivity(intent);
            dismiss();
        });
        findViewById(R.id.btn_guide_cancel).setOnClickListener(v -> dismiss());
    }
}
