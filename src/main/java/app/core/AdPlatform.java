/*
 * Each ad network implements this adapter interface for the mediation layer. Besides loading and
 * showing, it reports the network's name and whether the network has been initialised, checks
 * whether an ad object is ready, and releases a LoadedAd. Show methods split by format:
 * interstitial, vertical-video page and video shows take an Activity, and banner, native, splash
 * and in-view shows take a ViewGroup. Native banner and custom native shows also receive a Bundle
 * of extras.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import cm.logic.tool.CMSplashActivity;
import cm.tt.cmmediationchina.core.im.MediationMgr.AdRequest;

/**
 * One ad network. A load answers later through the request's onAdLoaded; a show puts the loaded
 * ad into a container, or opens its own page, and tells whether it did.
 */
public interface AdPlatform {
    String getPlatformName();

    boolean hasInit();

    /**
     * The ad object is untyped here, and what it holds is up to each implementation.
     */
    boolean isAdReady(Object adObject);

    void releaseAd(LoadedAd ad);

    /**
     * The two splash methods take the network's ad object rather than a LoadedAd, along with the
     * splash activity and its intent, or any activity.
     */
    boolean finishSplash(CMSplashActivity activity, Intent intent, Object adObject);

    boolean startSplashEye(Activity activity, Object adObject);

    boolean loadSplash(String adId, AdRequest request);

    boolean loadBanner(String adId, int refreshInterval, String bannerSize, int width, int height, AdRequest request);

    boolean loadNative(String adId, int width, int height, AdRequest request);

    boolean loadNative2(String adId, int width, int height, AdRequest request);

    boolean loadInterstitial(String adId, int width, int height, AdRequest request);

    boolean loadHInterstitial(String adId, int width, int height, AdRequest request);

    /**
     * soundEnable is passed both at load and at show for rewarded and fullscreen video.
     */
    boolean loadRewardedVideo(String adId, AdRequest request, boolean soundEnable);

    boolean loadFullscreenVideo(String adId, AdRequest request, boolean soundEnable);

    boolean loadNativeVerticalVideo(String adId, AdRequest request);

    boolean loadCustomSplash(String adId, AdRequest request);

    boolean loadCustomNative(String adId, AdRequest request);

    boolean loadFoxWall(String adId, AdRequest request);

    boolean loadFoxWall2(String adId, int refreshInterval, AdRequest request);

    /**
     * Unlike loadBanner, the native banner takes an automatic-refresh flag alongside the interval.
     */
    boolean loadNativeBanner(String adId, int refreshInterval, boolean autoRefresh, AdRequest request);

    boolean loadDrawAd(String adId, int width, int height, AdRequest request);

    boolean showInterstitial(LoadedAd ad, Activity activity);

    boolean showHInterstitial(LoadedAd ad, Activity activity);

    boolean showNativeVerticalVideoPage(LoadedAd ad, Activity activity);

    boolean showRewardedVideo(LoadedAd ad, Activity activity, boolean soundEnable);

    boolean showFullscreenVideo(LoadedAd ad, Activity activity, boolean soundEnable);

    boolean showBanner(LoadedAd ad, ViewGroup container);

    boolean showNative(LoadedAd ad, ViewGroup container);

    boolean showSplash(LoadedAd ad, ViewGroup container);

    boolean showFoxWall(LoadedAd ad, ViewGroup container);

    boolean showFoxWall2(LoadedAd ad, ViewGroup container);

    boolean showInterstitialInView(LoadedAd ad, ViewGroup container);

    boolean showNativeVerticalVideo(LoadedAd ad, ViewGroup container);

    boolean showDrawAd(LoadedAd ad, ViewGroup container);

    boolean showCustomSplash(LoadedAd ad, ViewGroup container);

    boolean showNativeBanner(LoadedAd ad, ViewGroup container, Bundle extras);

    boolean showCustomNative(LoadedAd ad, ViewGroup container, Bundle extras);
}
