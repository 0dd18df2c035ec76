/*
 * Builds a small JSON object of ad details and logs it through UtilsLog under the "ad" tag, using
 * a fixed event name for show results, ad sizes and page creation. logShow is logShowDetail with
 * the platform, ad type and exception left null.
 */
package app.core;

import android.app.Activity;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

/**
 * The ad events of the log.
 */
public class AdLogger {
    private static final String TAG = "ad";

    public static void logShow(String key, boolean result, String reason) {
        logShowDetail(key, result, reason, null, null, null);
    }

    public static void logShowDetail(String key, boolean result, String reason, String platform, String adType, String exception) {
        JSONObject object = new JSONObject();
        // The same UtilsJson helper adds strings, booleans and ints alike, so every field is
        // written the same way.
        UtilsJson.JsonSerialization(object, "key", key);
        UtilsJson.JsonSerialization(object, "result", result);
        UtilsJson.JsonSerialization(object, "reason", reason);
        UtilsJson.JsonSerialization(object, "platform", platform);
        UtilsJson.JsonSerialization(object, "ad_type", adType);
        UtilsJson.JsonSerialization(object, "exception", exception);
        UtilsLog.log(TAG, "show", object);
    }

    /**
     * Records the pixel width and height an ad was given in a scene.
     */
    public static void logAdSize(String key, String scene, int width, int height) {
        JSONObject object = new JSONObject();
        UtilsJson.JsonSerialization(object, "key", key);
        UtilsJson.JsonSerialization(object, "scene", scene);
        UtilsJson.JsonSerialization(object, "width", width);
        UtilsJson.JsonSerialization(object, "height", height);
        UtilsLog.log(TAG, "size", object);
    }

    /**
     * Unlike the other methods, this one takes its event name from the caller and attaches only
     * the scene.
     */
    public static void logEvent(String event, String scene) {
        JSONObject object = new JSONObject();
        UtilsJson.JsonSerialization(object, "scene", scene);
        UtilsLog.log(TAG, event, object);
    }

    public static void logPageCreate(Activity activity, String scene) {
        JSONObject object = new JSONObject();
        UtilsJson.JsonSerialization(object, "scene", scene);
        // A null activity logs a null page rather than throwing. Otherwise the activity's simple
        // class name names the page.
        UtilsJson.JsonSerialization(object, "page", activity == null ? null : activity.getClass().getSimpleName());
        UtilsLog.log(TAG, "page_create", object);
    }
}
