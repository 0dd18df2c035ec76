// Stand-in for the ad networks' SDKs, which cannot be had here (README, "Stand-ins").
package cm.tt.cmmediationchina.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AdPlatform;
import app.core.LoadedAd;

import cm.logic.tool.CMSplashActivity;
import cm.tt.cmmediationchina.core.im.MediationMgr.AdRequest;
import cm.tt.cmmediationchina.view.CMSplashAdActivity;

/**
 * STAND-IN for the ad networks' SDKs, which this build has none of. Every load answers on the main
 * thread through the request's onAdLoaded with a PlaceholderAd; a show puts a plain TextView with a
 * word into the container (and reports the show and, when the view goes, the close), and the page
 * types open CMSplashAdActivity, which shows the ad the same way.
 */
public class PlaceholderAdPlatform implements AdPlatform {
    public static final String NAME = "placeholder";
    public static final String WORD = "广告";

    /** The ad object a load hands back: the unit and the size it was loaded for. */
    public static class PlaceholderAd {
        public final String adId;
        public final int width;
        public final int height;
        public boolean released;
        final AdRequest request;

        PlaceholderAd(String adId, int width, int height, AdRequest request) {
            this.adId = adId;
            this.width = width;
            this.height = height;
            this.request = request;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean load(String adId, int width, int height, AdRequest request) {
        PlaceholderAd ad = new PlaceholderAd(adId, width, height, request);
        handler.post(() -> request.onAdLoaded(ad));
        return true;
    }

    private boolean show(LoadedAd ad, ViewGroup container) {
        PlaceholderAd placeholder = (PlaceholderAd) ad.adObject;
        TextView view = new TextView(container.getContext());
        view.setText(WORD);
        view.setGravity(Gravity.CENTER);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                placeholder.request.onClose();
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        placeholder.request.onAdShow();
        return true;
    }

    private boolean showPage(LoadedAd ad, Activity activity) {
        return CMSplashAdActivity.start(activity, ad, this);
    }

    @Override
    public String getPlatformName() {
        return NAME;
    }

    @Override
    public boolean hasInit() {
        return true;
    }

    @Override
    public boolean isAdReady(Object adObject) {
        return adObject instanceof PlaceholderAd && !((PlaceholderAd) adObject).released;
    }

    @Override
    public void releaseAd(LoadedAd ad) {
        ((PlaceholderAd) ad.adObject).released = true;
    }

    @Override
    public boolean finishSplash(CMSplashActivity activity, Intent intent, Object adObject) {
        activity.startActivity(intent);
        activity.finish();
        return true;
    }

    @Override
    public boolean startSplashEye(Activity activity, Object adObject) {
        return false;
    }

    @Override
    public boolean loadSplash(String adId, AdRequest request) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadBanner(String adId, int refreshInterval, String bannerSize, int width, int height, AdRequest request) {
        return load(adId, width, height, request);
    }

    @Override
    public boolean loadNative(String adId, int width, int height, AdRequest request) {
        return load(adId, width, height, request);
    }

    @Override
    public boolean loadNative2(String adId, int width, int height, AdRequest request) {
        return load(adId, width, height, request);
    }

    @Override
    public boolean loadInterstitial(String adId, int width, int height, AdRequest request) {
        return load(adId, width, height, request);
    }

    @Override
    public boolean loadHInterstitial(String adId, int width, int height, AdRequest request) {
        return load(adId, width, height, request);
    }

    @Override
    public boolean loadRewardedVideo(String adId, AdRequest request, boolean soundEnable) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadFullscreenVideo(String adId, AdRequest request, boolean soundEnable) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadNativeVerticalVideo(String adId, AdRequest request) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadCustomSplash(String adId, AdRequest request) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadCustomNative(String adId, AdRequest request) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadFoxWall(String adId, AdRequest request) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadFoxWall2(String adId, int refreshInterval, AdRequest request) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadNativeBanner(String adId, int refreshInterval, boolean autoRefresh, AdRequest request) {
        return load(adId, 0, 0, request);
    }

    @Override
    public boolean loadDrawAd(String adId, int width, int height, AdRequest request) {
        return load(adId, width, height, request);
    }

    @Override
    public boolean showInterstitial(LoadedAd ad, Activity activity) {
        return showPage(ad, activity);
    }

    @Override
    public boolean showHInterstitial(LoadedAd ad, Activity activity) {
        return showPage(ad, activity);
    }

    @Override
    public boolean showNativeVerticalVideoPage(LoadedAd ad, Activity activity) {
        return showPage(ad, activity);
    }

    @Override
    public boolean showRewardedVideo(LoadedAd ad, Activity activity, boolean soundEnable) {
        return showPage(ad, activity);
    }

    @Override
    public boolean showFullscreenVideo(LoadedAd ad, Activity activity, boolean soundEnable) {
        return showPage(ad, activity);
    }

    @Override
    public boolean showBanner(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showNative(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showSplash(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showFoxWall(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showFoxWall2(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showInterstitialInView(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showNativeVerticalVideo(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showDrawAd(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showCustomSplash(LoadedAd ad, ViewGroup container) {
        return show(ad, container);
    }

    @Override
    public boolean showNativeBanner(LoadedAd ad, ViewGroup container, Bundle extras) {
        return show(ad, container);
    }

    @Override
    public boolean showCustomNative(LoadedAd ad, ViewGroup container, Bundle extras) {
        return show(ad, container);
    }
}
