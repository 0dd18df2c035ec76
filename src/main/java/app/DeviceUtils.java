package app;

import cm.lib.CMLibFactory;

public class DeviceUtils {
    /** A tablet is a device whose smallest screen side is at least 600 dp. */
    public static boolean isTablet() {
        return CMLibFactory.getApplication().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
