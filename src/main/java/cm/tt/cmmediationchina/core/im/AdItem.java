/*
 * Holds one ad unit's settings. Deserialization fills them from a JSON object, and IAdItem's
 * getters return the stored values unchanged. MediationConfig builds one of these for each cell of
 * its ad_items grid.
 */
package cm.tt.cmmediationchina.core.im;

import cm.tt.cmmediationchina.core.in.IAdItem;

import org.json.JSONObject;

/**
 * One ad unit, read from a JSON object such as
 * {"ad_id": "...", "ad_platform": "...", "ad_type": "native"}.
 */
public class AdItem implements IAdItem {
    private String adId;
    private String adPlatform;
    private String adType;
    private boolean soundEnable;
    private boolean supportSplashEye;
    private int refreshInterval;
    private String bannerSize;
    private boolean needMask;
    private long maskTime;

    /**
     * Missing string keys become null, because optString is given a null fallback. Missing
     * booleans read false and missing numbers read 0. For example, {"ad_id": "a1"} gives adId
     * "a1", a null adPlatform and bannerSize, soundEnable false, and refreshInterval and maskTime
     * 0. Each call overwrites every field.
     */
    public void Deserialization(JSONObject object) {
        adId = object.optString("ad_id", null);
        adPlatform = object.optString("ad_platform", null);
        adType = object.optString("ad_type", null);
        soundEnable = object.optBoolean("sound_enable");
        supportSplashEye = object.optBoolean("support_splash_eye");
        refreshInterval = object.optInt("refresh_interval");
        bannerSize = object.optString("banner_size", null);
        needMask = object.optBoolean("need_mask");
        maskTime = object.optLong("mask_time");
    }

    @Override
    public String getAdID() {
        return adId;
    }

    @Override
    public String getAdPlatform() {
        return adPlatform;
    }

    @Override
    public String getAdType() {
        return adType;
    }

    @Override
    public boolean soundEnable() {
        return soundEnable;
    }

    @Override
    public boolean supportSplashEye() {
        return supportSplashEye;
    }

    @Override
    public int getRefreshInterval() {
        return refreshInterval;
    }

    @Override
    public String getAdBannerSize() {
        return bannerSize;
    }

    @Override
    public boolean isNeedMask() {
        return needMask;
    }

    @Override
    public long getMaskTime() {
        return maskTime;
    }
}
