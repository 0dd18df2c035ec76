/*
 * Declares the ad manager's operations, each addressed by a string ad key. They cover adding
 * configs, requesting ads for a scene (optionally with a size or custom data), checking the
 * loading, loaded and impression-limit state, showing a loaded ad in a container view or as a
 * page, splash helpers and a global enable switch. Listeners of type IMediationMgrListener are
 * added and removed here. Like MediationConfig, it also extends UtilsJson.IJsonable.
 */
package cm.tt.cmmediationchina.core.in;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import cm.lib.utils.UtilsJson;
import cm.logic.tool.CMSplashActivity;

import org.json.JSONObject;

/**
 * The ad manager: configs by key, requests, the loaded ads, and their show in a view or a page.
 */
public interface IMediationMgr extends UtilsJson.IJsonable {
    void addListener(IMediationMgrListener listener);

    void removeListener(IMediationMgrListener listener);

    /**
     * CleanApplication passes the whole parsed ad_config.json here once, before initAdSdk.
     */
    boolean addAdConfig(JSONObject configJsonObject);

    void initAdSdk();

    boolean releaseAllAd();

    boolean finishSplash(CMSplashActivity activity, Intent intent);

    boolean startSplashEye(Activity activity);

    String getAdId(String strKey);

    String getAdId(String strKey, int posX, int posY);

    boolean isAdLoading(String strKey);

    boolean isPreferredAdLoaded(String strKey);

    boolean isUpperImpressionLimit(String strKey);

    boolean isAdLoaded(String strKey);

    boolean requestAdAsync(String strKey, String scene);

    boolean requestAdAsync(String strKey, String scene, int width, int height);

    boolean requestAdAsync(String strKey, String scene, Object customData);

    boolean requestAdAsync(String strKey, String scene, int width, int height, Object customData);

    boolean showAdPage(Activity activity, String strKey, String strScene);

    boolean showAdView(String strKey, ViewGroup adContainer);

    boolean showAdView(String strKey, ViewGroup adContainer, Bundle extras);

    boolean releaseAd(String strKey);

    boolean isAdEnable();

    void setAdEnable(boolean enable);

    JSONObject getConfig();

    boolean hasConfig(String strKey);

    String getCurrentPageAdKey();
}
