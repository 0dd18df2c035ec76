/*
 * Hands a loaded ad and its platform to a full-screen page through two static fields, because an
 * Intent cannot carry them. start stores both fields and launches the page, and onCreate takes
 * them and clears the fields. The page finishes at once if no ad was waiting or if showSplash
 * returns false.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.core.AdPlatform;
import app.core.LoadedAd;

import cm.lib.tool.CMBaseActivity;

/**
 * A page that shows one loaded ad over the whole screen, through its platform's showSplash.
 */
public class CMSplashAdActivity extends CMBaseActivity {
    private static LoadedAd sAd;
    private static AdPlatform sPlatform;

    public static boolean start(Activity activity, LoadedAd ad, AdPlatform platform) {
        if (activity == null || ad == null || platform == null) {
            return false;
        }
        sAd = ad;
        sPlatform = platform;
        activity.startActivity(new Intent(activity, CMSplashAdActivity.class));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        LoadedAd ad = sAd;
        AdPlatform platform = sPlatform;
        // Because the fields are cleared here, a recreated page finds null and finishes instead of
        // showing the same ad again.
        sAd = null;
        sPlatform = null;
        if (ad == null || !platform.showSplash(ad, container)) {
            finish();
        }
    }
}
