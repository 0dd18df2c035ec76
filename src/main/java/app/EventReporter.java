/*
 * Logs one click event per home-page entry through UtilsLog, with no extra data.
 */
package app;

import cm.lib.utils.UtilsLog;

/**
 * The home page's entry clicks, each logged as one event.
 */
public class EventReporter {
    /**
     * Every event here is logged under this tag, and the event name tells the entries apart.
     */
    private static final String TAG = "main";

    public static void reportJunkClean() {
        UtilsLog.log(TAG, "click_junk_clean", null);
    }

    public static void reportBoost() {
        UtilsLog.log(TAG, "click_boost", null);
    }

    public static void reportDeepClean() {
        UtilsLog.log(TAG, "click_deep_clean", null);
    }

    public static void reportCourseAnim3() {
        UtilsLog.log(TAG, "click_course_anim_3", null);
    }

    public static void reportCourseAnim2() {
        UtilsLog.log(TAG, "click_course_anim_2", null);
    }

    public static void reportWeChatClean() {
        UtilsLog.log(TAG, "click_wechat_clean", null);
    }

    public static void reportSecurityScan() {
        UtilsLog.log(TAG, "click_security_scan", null);
    }
}
