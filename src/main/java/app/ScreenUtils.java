/*
 * Passes the screen's width, its height, and dp-to-pixel conversion straight to UtilsSize, each
 * measured against the given activity.
 */
package app;

import android.app.Activity;

import cm.lib.utils.UtilsSize;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {
    public static int getDeviceWidth(Activity activity) {
        return UtilsSize.getScreenWidth(activity);
    }

    public static int getDeviceHeight(Activity activity) {
        return UtilsSize.getScreenHeight(activity);
    }

    public static int dpToPx(Activity activity, int dp) {
        return UtilsSize.dpToPx(activity, dp);
    }
}
