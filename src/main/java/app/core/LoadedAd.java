package app.core;

import android.os.SystemClock;

import cm.tt.cmmediationchina.core.in.IAdItem;

/**
 * An ad that a platform has loaded, with the item it was loaded for; it expires an hour after
 * loading.
 */
public class LoadedAd {
    public static final long EXPIRE_MS = 60 * 60 * 1000L;

    public final IAdItem adItem;
    public final Object adObject;
    public final long loadTime = SystemClock.elapsedRealtime();

    public LoadedAd(IAdItem adItem, Object adObject) {
        this.adItem = adItem;
        this.adObject = adObject;
    }

    public boolean isValid() {
        return SystemClock.elapsedRealtime() - loadTime < EXPIRE_MS;
    }
}
