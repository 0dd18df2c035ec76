/*
 * Manages ad slot configurations parsed from JSON, sends load requests to platform adapters,
 * caches loaded ads by grid position, and hands them out for display. Each config is a grid of
 * rows (y), each with its own number of columns (x). requestAdAsync resets a GridCursor for the
 * config, and tryRequestAd loads every uncached position in one row, moving on to the next row
 * only when nothing in the current row could be requested. Each load is carried by an AdRequest,
 * whose callbacks store the result in loadedAds, decrement loadingCounts and notify listeners; ads
 * that have been shown collect in pendingAds until releaseAd or releaseAllAd frees them.
 * takeAdForShow gates every display and removes the chosen ad from the cache.
 */
package cm.tt.cmmediationchina.core.im;

import app.core.AdCloseListener;
import app.core.AdLogger;
import app.core.AdPlatform;
import app.core.AdPosition;
import app.core.GridCursor;
import app.core.LoadedAd;
import app.core.PositionCursor;
import app.core.PositionKey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsEncrypt;
import cm.lib.utils.UtilsEnv;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSize;
import cm.logic.tool.CMSplashActivity;
import cm.tt.cmmediationchina.CMMediationFactory;
import cm.tt.cmmediationchina.core.in.IAdItem;
import cm.tt.cmmediationchina.core.in.IMediationConfig;
import cm.tt.cmmediationchina.core.in.IMediationMgr;
import cm.tt.cmmediationchina.core.in.IMediationMgrListener;
import cm.tt.cmmediationchina.utils.UtilsAd;
import cm.tt.cmmediationchina.view.CMSplashAdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务逻辑管理类。
 * CMMediation 的核心类，用于配置管理、缓存管理、请求调度。
 */
public class MediationMgr extends CMObserver<IMediationMgrListener> implements IMediationMgr {
    /**
     * 广告开关。
     */
    public boolean adEnable = true;
    /**
     * 广告位缓存，用于存储已经加载好的广告对象。
     */
    public Map<PositionKey, LoadedAd> loadedAds = null;
    /**
     * 请求游标，用于记录各个广告位的请求位置。
     */
    public Map<IMediationConfig, GridCursor> cursors = null;
    /**
     * 待释放的广告列表，按配置分组。
     */
    public Map<IMediationConfig, List<LoadedAd>> pendingAds = null;
    /**
     * 正在请求的广告数目，用于判断是否正在加载。
     */
    public Map<IMediationConfig, Integer> loadingCounts = null;
    /**
     * 广告平台，按平台名索引。
     */
    public Map<String, AdPlatform> platforms = null;
    /**
     * 广告项配置池。
     */
    public Map<String, IMediationConfig> configs = null;
    /**
     * 支持 SplashEye 的开屏广告。
     */
    public LoadedAd splashAd;

    /**
     * Bound to the main looper in initFields, so the delayed loading-count releases posted by
     * AdRequest run on the main thread.
     */
    public Handler handler;

    /**
     * 最近一次显示页面广告的 key。
     */
    public String currentPageAdKey;

    /**
     * Raw JSON last passed to Deserialization, returned unchanged by getConfig.
     */
    public JSONObject config;

    /**
     * Builds every map and platform adapter up front, so the other methods can use the maps
     * without null checks.
     */
    public MediationMgr() {
        initFields();
    }

    /**
     * Each top-level key except "ids" is parsed as one MediationConfig and stored under that key,
     * replacing any config already stored there. Keys that fail to parse are skipped. The method
     * returns true even when no key parses, and false only for null input.
     */
    @Override
    public boolean addAdConfig(JSONObject configJsonObject) {
        if (configJsonObject == null) {
            return false;
        }
        Iterator<String> keys = configJsonObject.keys();
        while (keys.hasNext()) {
            String keyName = keys.next();
            if ("ids".equals(keyName)) {
                continue;
            }
            MediationConfig config = (MediationConfig) UtilsJson.JsonUnserialization(configJsonObject, keyName, IMediationConfig.class, MediationConfig.class);
            if (config == null) {
                continue;
            }
            // The key name is stamped into the config because the grouped JSON holds it only as
            // the object key, not as a field.
            config.setAdKey(keyName); // copy key name from group
            // Also writes "ad_key" into the raw item JSON, so the logged JSON shows its key. A
            // JSONException here is only printed, and the parsed config is still stored.
            try {
                JSONObject item = configJsonObject.getJSONObject(keyName);
                UtilsJson.JsonSerialization(item, "ad_key", keyName);
                UtilsLog.logJson(item.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            configs.put(keyName, config);
        }
        return true;
    }

    /**
     * Creates one adapter per class the factory lists, keyed by getPlatformName(); if two adapters
     * report the same name, the later one replaces the earlier. The platforms map must exist
     * before this runs.
     */
    public final void initPlatforms() {
        CMMediationFactory factory = CMMediationFactory.getInstance();
        for (Class<?> clazz : factory.getPlatformClassArray()) {
            AdPlatform platform = factory.createInstance(AdPlatform.class, clazz);
            platforms.put(platform.getPlatformName(), platform);
        }
    }

    @Override
    public void initAdSdk() {
        CMMediationFactory.getApplication();
    }

    @Override
    public boolean releaseAllAd() {
        for (List<LoadedAd> ads : pendingAds.values()) {
            releaseAds(ads);
        }
        return true;
    }

    @Override
    public boolean finishSplash(final CMSplashActivity activity, Intent intent) {
        if (splashAd == null) {
            return false;
        }
        if (splashAd.adItem.supportSplashEye()) {
            AdPlatform platform = platforms.get(splashAd.adItem.getAdPlatform());
            return platform.finishSplash(activity, intent, splashAd.adObject);
        }
        return false;
    }

    @Override
    public boolean startSplashEye(Activity activity) {
        if (splashAd == null) {
            return false;
        }
        // The field is cleared before the platform call, so a retained splash object is passed to
        // startSplashEye at most once.
        String platformType = splashAd.adItem.getAdPlatform();
        LoadedAd ad = splashAd;
        splashAd = null;
        AdPlatform platform = platforms.get(platformType);
        return platform.startSplashEye(activity, ad.adObject);
    }

    @Override
    public String getAdId(String strKey) {
        return getAdId(strKey, 0, 0);
    }

    @Override
    public String getAdId(String strKey, int posX, int posY) {
        IMediationConfig config = findConfig(strKey);
        if (config == null) {
            return null;
        }

        IAdItem item = config.getAdItem(new AdPosition(config, posX, posY));
        if (item == null) {
            return null;
        }
        return item.getAdID();
    }

    @Override
    public boolean isAdLoading(String strKey) {
        if (TextUtils.isEmpty(strKey)) {
            return false;
        }
        IMediationConfig config = findConfig(strKey);
        if (config == null) {
            return false;
        }
        if (!loadingCounts.containsKey(config)) {
            return false;
        }
        Integer count = loadingCounts.get(config);
        return count != null && count > 0; // 正在请求
    }

    @Override
    public boolean isPreferredAdLoaded(String strKey) {
        if (TextUtils.isEmpty(strKey)) {
            return false;
        }
        IMediationConfig config = configs.get(strKey);
        return hasPreferredAd(config);
    }

    @Override
    public boolean isUpperImpressionLimit(String strKey) {
        IMediationConfig config = findConfig(strKey);
        if (config != null) {
            return !config.canShowAd();
        } else {
            return false;
        }
    }

    @Override
    public boolean isAdLoaded(String strKey) {
        if (TextUtils.isEmpty(strKey)) {
            return false;
        }
        IMediationConfig config = configs.get(strKey);
        if (config == null) {
            return false;
        }

        PositionCursor cursor = new PositionCursor(config);
        for (int y = 0; y < config.getYSize(); y++) {
            for (int x = 0; x < config.getXSize(y); x++) {
                cursor.moveTo(x, y);
                if (isPositionReady(cursor)) { // 有缓存就直接返回
                    return true;
                } else {
                    discardLoaded(cursor);
                }
            }
        }
        return false;
    }

    @Override
    public boolean requestAdAsync(String strKey, String scene) {
        Context context = CMMediationFactory.getApplication();
        int width = UtilsSize.pxToDp(context, UtilsSize.getScreenWidth(context));
        return requestAdAsync(strKey, scene, width, 0, null);
    }

    @Override
    public boolean requestAdAsync(String strKey, String scene, int width, int height) {
        return requestAdAsync(strKey, scene, width, height, null);
    }

    @Override
    public boolean requestAdAsync(String strKey, String scene, Object customData) {
        Context context = CMMediationFactory.getApplication();
        int width = UtilsSize.pxToDp(context, UtilsSize.getScreenWidth(context));
        return requestAdAsync(strKey, scene, width, 0, customData);
    }

    @Override
    public boolean requestAdAsync(String strKey, String scene, int width, int height, Object customData) {
        if (TextUtils.isEmpty(strKey)) {
            return false;
        }
        if (TextUtils.isEmpty(scene)) {
            return false;
        }
        if (!adEnable) { // 不允许加载广告则返回
            return false;
        }

        IMediationConfig config = findConfig(strKey);
        if (config == null) { // 无效配置不处理
            return false;
        }
        if (!config.isSupportRequestScene(scene)) {
            return false;
        }
        if (isAdLoading(strKey)) {
            return false;
        }
        if (isPreferredAdLoaded(strKey)) {
            return false;
        }
        // Resetting to (0,0) makes each request scan from the first row, wherever the previous
        // scan stopped.
        cursors.put(config, new GridCursor(0, 0));
        return tryRequestAd(config, width, height, customData);
    }

    @Override
    public boolean showAdPage(Activity activity, String strKey, String strScene) {
        if (TextUtils.isEmpty(strScene)) {
            AdLogger.logShow(strKey, false, "strScene is null");
            return false;
        }
        // The ad leaves the cache here, so it is used up whether or not the show below succeeds.
        LoadedAd ad = takeAdForShow(strKey, strScene);
        if (ad == null) {
            return false;
        }
        // save the current page ad key
        currentPageAdKey = strKey;
        IAdItem item = ad.adItem;
        boolean result = false;
        String exception = "";
        String platformType = item.getAdPlatform();
        AdPlatform platform = platforms.get(platformType);
        if (platform == null) {
            return false;
        }
        String adType = item.getAdType();
        // Ratio-suffixed types are folded to their base type, for example "native_2-3" becomes
        // "native" and goes to showInterstitial.
        String mainAdType = stripAdTypeSuffix(adType);
        try {
            // Types with no case here, such as "banner", fall to default and return false.
            switch (mainAdType) {
                case "splash": {
                    result = CMSplashAdActivity.start(activity, ad, platform);
                }
                break;
                case "native":
                case "interstitial":
                case "custom_native":
                    result = platform.showInterstitial(ad, activity);
                    break;
                case "h_interstitial":
                    result = platform.showHInterstitial(ad, activity);
                    break;
                case "rewarded_video":
                    result = platform.showRewardedVideo(ad, activity, item.soundEnable());
                    break;
                case "fullscreen_video":
                    result = platform.showFullscreenVideo(ad, activity, item.soundEnable());
                    break;
                case "nativevertical_video":
                    result = platform.showNativeVerticalVideoPage(ad, activity);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            exception = ex.getMessage();
        }
        AdLogger.logShowDetail(strKey, result, "detail result", platformType, adType, exception);
        return result;
    }

    @Override
    public boolean showAdView(String strKey, ViewGroup adContainer) {
        return showAdView(strKey, adContainer, null);
    }

    @Override
    public boolean showAdView(String strKey, ViewGroup adContainer, Bundle extras) {
        if (adContainer == null) {
            AdLogger.logShow(strKey, false, "container is null");
            return false;
        }
        LoadedAd ad = takeAdForShow(strKey, null);
        if (ad == null) {
            return false;
        }
        boolean result = false;
        String exception = "";
        IAdItem item = ad.adItem;
        String platformType = item.getAdPlatform();
        AdPlatform platform = platforms.get(platformType);
        if (platform == null) {
            return false;
        }
        String adType = item.getAdType();
        try {
            // Unlike showAdPage, this switch uses the raw type, so a suffixed type such as
            // "native_2-3" matches no case and returns false.
            switch (adType) {
                case "banner": {
                    result = platform.showBanner(ad, adContainer);
                }
                break;
                case "native": {
                    result = platform.showNative(ad, adContainer);
                }
                break;
                case "native2": {
                    result = platform.showNative(ad, adContainer);
                }
                break;
                case "splash": {
                    result = platform.showSplash(ad, adContainer);
                    // Keeps a SplashEye-capable splash ad for finishSplash and startSplashEye. It
                    // is kept even when showSplash returned false.
                    if (item.supportSplashEye()) {
                        splashAd = ad;
                    }
                }
                break;
                case "fox_wall": {
                    result = platform.showFoxWall(ad, adContainer);
                }
                break;
                case "fox_wall2": {
                    result = platform.showFoxWall2(ad, adContainer);
                }
                break;
                case "interstitial": {
                    result = platform.showInterstitialInView(ad, adContainer);
                }
                break;
                case "nativevertical_video": {
                    result = platform.showNativeVerticalVideo(ad, adContainer);
                }
                break;
                case "draw_ad": {
                    result = platform.showDrawAd(ad, adContainer);
                }
                break;
                case "native_banner": {
                    result = platform.showNativeBanner(ad, adContainer, extras);
                }
                break;
                case "custom_splash": {
                    result = platform.showCustomSplash(ad, adContainer);
                }
                break;
                case "custom_native": {
                    result = platform.showCustomNative(ad, adContainer, extras);
                }
                break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Only the message is logged here; the stack trace is not printed as in showAdPage.
            exception = ex.getMessage();
        }
        AdLogger.logShowDetail(strKey, result, "detail result", platformType, adType, exception);
        return result;
    }

    @Override
    public boolean releaseAd(String strKey) {
        if (TextUtils.isEmpty(strKey)) {
            return false;
        }
        IMediationConfig config = findConfig(strKey);
        if (config == null) {
            return false;
        }
        List<LoadedAd> ads = pendingAds.get(config);
        if (ads == null) {
            return false;
        }

        return releaseAds(ads);
    }

    @Override
    public boolean isAdEnable() {
        return this.adEnable;
    }

    @Override
    public void setAdEnable(boolean enable) {
        this.adEnable = enable;
    }

    /**
     * platforms must be created before initPlatforms fills it; the other maps do not depend on
     * each other's order.
     */
    public final void initFields() {
        platforms = new HashMap<>();
        initPlatforms();
        configs = new HashMap<>();
        loadingCounts = new HashMap<>();
        handler = new Handler(Looper.getMainLooper());
        loadedAds = new HashMap<>();
        cursors = new HashMap<>();
        pendingAds = new HashMap<>();
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }

    @Override
    public void Deserialization(JSONObject object) {
        if (object == null) {
            return;
        }
        this.config = object;
        configs = new HashMap<>();
        addAdConfig(object);
    }

    @Override
    public JSONObject getConfig() {
        return config;
    }

    @Override
    public boolean hasConfig(String strKey) {
        if (TextUtils.isEmpty(strKey)) {
            return false;
        }
        return configs.containsKey(strKey);
    }


    @Override
    public String getCurrentPageAdKey() {
        return currentPageAdKey;
    }


    /**
     * 检查该位置的缓存是否可用。
     *
     * @param key 需要检查的key
     * @return 是否可获取
     */
    public final boolean isPositionReady(PositionKey key) {
        if (key == null) {
            return false;
        }
        LoadedAd ad = loadedAds.get(key);
        if (ad == null) { // cache is empty
            return false;
        }
        if (!ad.isValid()) { // cache expired
            return false;
        }
        AdPlatform platform = platforms.get(ad.adItem.getAdPlatform());
        return platform.isAdReady(ad.adObject);
    }

    /**
     * 获取并移除缓存中的对象。
     *
     * @param key 需要获取的key
     * @return 移除的对象或是 null
     */
    public final LoadedAd takeLoaded(PositionKey key) {
        // Removes the entry rather than reading it, so the same cached ad cannot be handed out
        // twice.
        if (key == null) {
            return null;
        }
        return loadedAds.remove(key);
    }

    /**
     * 放弃使用加载好的对象，比如对象已经过期或某种原因决定不用该对象。
     *
     * @param key 需要释放的key
     */
    public final void discardLoaded(PositionKey key) {
        // Drops only the map entry; platform.releaseAd is not called for the ad.
        loadedAds.remove(key);
    }

    /**
     * 从配置池中查找配置信息
     *
     * @param strKey 搜索key
     * @return 找到的配置或是 null
     */
    public final IMediationConfig findConfig(String strKey) {
        if (TextUtils.isEmpty(strKey)) {
            return null;
        }
        return configs.get(strKey);
    }

    /**
     * 检查是否有可用的首选广告，并清理首选位置上的无效缓存。
     *
     * @param config 广告配置
     * @return true 如果有首选广告
     */
    public final boolean hasPreferredAd(IMediationConfig config) {
        // The preferred region is the first getPreferredY() rows, with getPreferredX(j) columns in
        // row j. The scan returns at the first ready position and discards stale entries before
        // it.
        if (config == null) {
            return false;
        }
        int yMax = config.getPreferredY();
        PositionCursor cursor = new PositionCursor(config);
        for (int j = 0; j < yMax; j++) {
            int xMax = config.getPreferredX(j);
            for (int i = 0; i < xMax; i++) {
                cursor.moveTo(i, j); // move to position
                if (isPositionReady(cursor)) { // has cache
                    return true;
                } else { // else clean invalid cache
                    discardLoaded(cursor);
                }
            }
        }
        return false;
    }

    /**
     * 通过配置查找第一个有可用缓存的位置，沿途清理无效缓存。
     *
     * @param config 位置配置
     * @return 找到的位置或是 null。
     */
    public final AdPosition findAvailablePosition(IMediationConfig config) {
        // Scans in row-major order. For example, if (0,0) is stale and (1,0) is ready, (0,0) is
        // removed and (1,0) is returned. Returns null when nothing in the grid is ready.
        if (config == null) {
            return null;
        }
        PositionCursor cursor = new PositionCursor(config, 0, 0);
        int yMax = config.getYSize();
        for (int j = 0; j < yMax; j++) {
            int xMax = config.getXSize(j);
            for (int i = 0; i < xMax; i++) {
                cursor.moveTo(i, j); // move to position
                if (isPositionReady(cursor)) { // has cache
                    return new AdPosition(config, i, j);
                } else { // else clean invalid cache
                    discardLoaded(cursor);
                }
            }
        }
        return null;
    }

    /**
     * 取出一个可以显示的广告对象，并将其从缓存中移除。
     *
     * @param strKey 广告位 key
     * @param scene  显示场景，可为空
     * @return 取出的对象或是 null。
     */
    public final LoadedAd takeAdForShow(String strKey, String scene) {
        // Checks run in this order: enable flag, key, config, show scene, cached position, item,
        // platform, impression limit. Each failure is logged with its reason.
        if (!adEnable) {
            AdLogger.logShow(strKey, false, "adEnable is false");
            return null;
        }
        if (TextUtils.isEmpty(strKey)) {
            AdLogger.logShow(strKey, false, "key is null");
            return null;
        }
        IMediationConfig config = findConfig(strKey);
        if (config == null) {
            AdLogger.logShow(strKey, false, "config of key:" + strKey + " is null");
            return null;
        }
        if (!TextUtils.isEmpty(scene) && !config.isSupportShowScene(scene)) {
            AdLogger.logShow(strKey, false, "dont support scene:" + scene);
            return null;
        }
        AdPosition position = findAvailablePosition(config);
        if (position == null) {
            AdLogger.logShow(strKey, false, "no cache");
            return null;
        }
        // Reads again the entry that findAvailablePosition found ready, to get the LoadedAd
        // itself.
        LoadedAd ad = loadedAds.get(position);
        if (ad == null || ad.adItem == null) {
            AdLogger.logShow(strKey, false, "ad item is null");
            return null;
        }
        IAdItem item = ad.adItem;
        String platformType = item.getAdPlatform();
        if (TextUtils.isEmpty(platformType)) {
            AdLogger.logShow(strKey, false, "platform is null");
            return null;
        }
        AdPlatform platform = platforms.get(platformType);
        if (platform == null) {
            AdLogger.logShow(strKey, false, "not support this platform :" + platformType);
            return null;
        }

        // The impression limit is checked after the cache lookup, so a slot at its limit keeps its
        // cached ad for later.
        if (!config.canShowAd()) {
            // 展示次数频控
            AdLogger.logShow(strKey, false, "impression limit");
            return null;
        }
        // Removed from the cache only after every check passes. The impression itself is counted
        // later, in AdRequest.onAdShow.
        takeLoaded(position);
        return ad;
    }

    /**
     * A missing entry counts as 0. Each accepted request adds 1 and each AdRequest subtracts 1
     * once, and isAdLoading treats a count of 0 or less as idle.
     */
    public final void addLoadingCount(IMediationConfig config, int delta) {
        Integer count = loadingCounts.get(config);
        if (count == null) {
            count = 0; // default 0
        }
        loadingCounts.put(config, count + delta);
    }

    /**
     * 释放列表中的广告并清空列表。
     *
     * @param list 待释放的队列
     * @return 列表为 null 时返回 false
     */
    public final boolean releaseAds(List<LoadedAd> list) {
        // Entries with a null item, an empty platform name or an unknown platform are skipped
        // without a platform release, but clear() still removes them from the list.
        if (list == null) {
            return false;
        }
        for (LoadedAd ad : list) {
            if (ad == null || ad.adItem == null) {
                continue;
            }
            String platformType = ad.adItem.getAdPlatform();
            if (TextUtils.isEmpty(platformType)) {
                continue;
            }
            AdPlatform platform = platforms.get(platformType);
            if (platform == null) {
                continue;
            }
            platform.releaseAd(ad);
        }
        list.clear();
        return true;
    }

    /**
     * 去掉广告类型中的比例后缀，比如 "native_2-3" 返回 "native"。
     *
     * @param adType 广告类型
     * @return 主广告类型
     */
    public final String stripAdTypeSuffix(String adType) {
        return !TextUtils.isEmpty(adType) && adType.contains("-") ? adType.substring(0, adType.lastIndexOf("_")) : adType;
    }

    /**
     * 按广告类型向对应平台发起一次请求。
     *
     * @param item    广告项
     * @param request 请求对象，用于回调
     * @param width   宽度
     * @param height  高度
     * @return 是否发起了请求
     */
    public final boolean requestAdItem(IAdItem item, AdRequest request, int width, int height) {
        if (item == null || TextUtils.isEmpty(item.getAdID())) {
            return false;
        }
        String adType = item.getAdType();
        if (!TextUtils.isEmpty(adType) && adType.contains("-")) {
            // 带比例后缀的类型：宽度取屏幕宽度的 5/6，高度按比例计算
            int underscoreIndex = adType.lastIndexOf("_");
            Context context = CMMediationFactory.getApplication();
            // Any suffixed type overrides the caller's width with five sixths of the screen width,
            // converted by pxToDp.
            width = UtilsSize.pxToDp(context, UtilsSize.getScreenWidth(context) * 5 / 6.0F);
            // With the width at 300, "1-1" gives a height of 300, "2-3" gives 450 and "3-2" gives
            // 200. An unknown ratio keeps the caller's height but still uses the overridden width.
            if (underscoreIndex > 0 && underscoreIndex < adType.length()) {
                String ratio = adType.substring(underscoreIndex + 1);
                switch (ratio) {
                    case "1-1":
                        height = width;
                        break;
                    case "2-3":
                        height = (int) (width * 1.5F);
                        break;
                    case "3-2":
                        height = (int) (width * 2 / 3.0F);
                        break;
                    default:
                        break;
                }
                // Drops the suffix so the dispatch below sees the base type, for example "native".
                adType = adType.substring(0, underscoreIndex);
            }
        }
        AdPlatform platform = platforms.get(item.getAdPlatform());
        // A platform that is absent or not yet initialised makes the request fail, so tryRequestAd
        // counts nothing for that position.
        if (platform == null || !platform.hasInit()) {
            return false;
        }
        switch (adType) {
            case "splash":
                return platform.loadSplash(item.getAdID(), request);
            case "banner":
                return platform.loadBanner(item.getAdID(), item.getRefreshInterval(), item.getAdBannerSize(), width, height, request);
            case "native":
                return platform.loadNative(item.getAdID(), width, height, request);
            case "native2":
                return platform.loadNative2(item.getAdID(), width, height, request);
            case "interstitial":
                return platform.loadInterstitial(item.getAdID(), width, height, request);
            case "h_interstitial":
                return platform.loadHInterstitial(item.getAdID(), width, height, request);
            case "rewarded_video":
                return platform.loadRewardedVideo(item.getAdID(), request, item.soundEnable());
            case "fullscreen_video":
                return platform.loadFullscreenVideo(item.getAdID(), request, item.soundEnable());
            case "nativevertical_video":
                return platform.loadNativeVerticalVideo(item.getAdID(), request);
            case "custom_splash":
                return platform.loadCustomSplash(item.getAdID(), request);
            case "custom_native":
                return platform.loadCustomNative(item.getAdID(), request);
            case "fox_wall":
                return platform.loadFoxWall(item.getAdID(), request);
            case "fox_wall2":
                return platform.loadFoxWall2(item.getAdID(), item.getRefreshInterval(), request);
            case "native_banner":
                return platform.loadNativeBanner(item.getAdID(), item.getRefreshInterval(), false, request);
            case "draw_ad":
                return platform.loadDrawAd(item.getAdID(), width, height, request);
            default:
                return false;
        }
    }

    /**
     * 从请求游标所在的行开始，请求该行所有没有可用缓存的位置；一个都没有请求成功时继续下一行。
     *
     * @param config 广告配置
     * @param width  宽度
     * @param height 高度
     * @param extra  自定义数据
     * @return 是否发起了请求
     */
    public final boolean tryRequestAd(IMediationConfig config, int width, int height, Object extra) {
        if (config == null) {
            return false;
        }
        GridCursor cursor = cursors.get(config);
        if (cursor == null) {
            return false;
        }
        if (!config.isAdPointExist(cursor)) {
            return false;
        }
        int y = cursor.getY();
        int xSize = config.getXSize(y);
        PositionCursor position = new PositionCursor(config, cursor);
        boolean requested = false;
        for (int x = 0; x < xSize; x++) {
            cursor.moveTo(x, y);
            position.moveTo(x, y);
            if (!isPositionReady(position)) {
                // The stale entry is dropped before the new request, so the position reads as
                // empty until the new load arrives.
                discardLoaded(position);
                IAdItem adItem = config.getAdItem(position);
                if (adItem != null) {
                    AdPosition adPosition = new AdPosition(config, position);
                    AdRequest request = new AdRequest(adPosition, adItem, width, height, extra);
                    if (requestAdItem(adItem, request, width, height)) {
                        // Each accepted request adds 1 to the count. The matching -1 comes from
                        // releaseLoadingOnce, through onAdLoaded or the scheduled timer, whichever
                        // runs first.
                        addLoadingCount(config, 1);
                        request.beginRequest();
                        request.scheduleRelease();
                        requested = true;
                    }
                }
            }
        }
        if (requested) {
            return true;
        }
        // Reached only when nothing in this row was requested, so lower rows act as fallbacks.
        cursor.moveTo(0, y + 1);
        return tryRequestAd(config, width, height, extra);
    }

    /**
     * 广告请求，负责请求日志、加载计数释放和关闭回调。
     */
    public class AdRequest implements AdCloseListener {
        public final IMediationConfig config;
        public AdPosition position = null; // 位置信息
        public IAdItem adItem = null; // 广告项
        /**
         * Guards releaseLoadingOnce, so the config's count is lowered only once per request.
         */
        public boolean released = false;
        public Object extra = null;
        public String requestId;
        /**
         * Set by onAdLoaded and read by onAdShow to record the shown ad in pendingAds.
         */
        public LoadedAd loadedAd = null; // 加载好的广告

        public AdRequest(AdPosition position, IAdItem adItem, int width, int height, Object extra) {
            this.position = position;
            this.adItem = adItem;
            this.extra = extra;
            this.config = position.getConfig();
        }

        /**
         * Calls both listener overloads, first the short form and then the one with item and
         * position.
         */
        private void notifyAdClosed(IMediationMgrListener listener) {
            listener.onAdClosed(config, extra);
            listener.onAdClosed(config, adItem, position, extra);
        }

        @Override
        public void onClose() { // 广告关闭：上报日志并通知监听者
            logEvent("close", null);
            postNotifyListener(this::notifyAdClosed);
        }

        /**
         * Inside this method the Bundle parameter hides the extra field. Each Bundle value is
         * written as a string, after a "point" entry in the form "(x,y)".
         */
        public void logEvent(String event, Bundle extra) {
            JSONObject jsonObject = UtilsAd.getBaseAdLogJsonObject(config.getAdKey(), adItem.getAdID(), requestId, adItem.getAdType(), event);
            UtilsJson.JsonSerialization(jsonObject, "point", "(" + position.getX() + "," + position.getY() + ")");
            if (extra != null) {
                for (String key : extra.keySet()) {
                    UtilsJson.JsonSerialization(jsonObject, key, extra.get(key) + "");
                }
            }
            UtilsAd.log(adItem.getAdPlatform(), jsonObject);
        }

        /**
         * 平台回调：广告加载成功。广告存入本请求的位置，释放加载计数，并通知监听者。
         */
        public void onAdLoaded(Object adObject) {
            loadedAd = new LoadedAd(adItem, adObject);
            loadedAds.put(position, loadedAd);
            releaseLoadingOnce();
            logEvent("loaded", null);
            postNotifyListener(listener -> listener.onAdLoaded(config, extra));
        }

        /**
         * 平台回调：广告已展示。计入展示次数，并放入待释放列表，由 releaseAd 释放。
         */
        public void onAdShow() {
            config.addImpression();
            List<LoadedAd> ads = pendingAds.get(config);
            if (ads == null) {
                ads = new ArrayList<>();
                pendingAds.put(config, ads);
            }
            ads.add(loadedAd);
            logEvent("show", null);
        }

        public String createRequestId() {
            // MD5 of the phone ID, the current time in milliseconds and this object's string form.
            return UtilsEncrypt.encryptByMD5(UtilsEnv.getPhoneID(CMMediationFactory.getApplication()) + System.currentTimeMillis() + this);
        }

        /**
         * Called only after the platform has accepted the load, so "request" is logged once per
         * accepted request.
         */
        public void beginRequest() {
            this.requestId = createRequestId();
            logEvent("request", null);
        }

        /**
         * 释放一次加载计数，重复调用无效。
         */
        public final void releaseLoadingOnce() {
            if (!released) {
                addLoadingCount(config, -1);
                released = true; // prevent duplicate
            }
        }

        /**
         * 10 秒后释放加载计数。
         */
        public void scheduleRelease() {
            // 10 * 1000 ms is 10 seconds. If no load callback has released the count by then, this
            // does, so isAdLoading cannot stay true for good; after onAdLoaded, the timer does
            // nothing.
            handler.postDelayed(this::releaseLoadingOnce, 10 * 1000);
        }
    }
}
