package cm.lib.utils;

import android.util.Log;

import org.json.JSONObject;

/**
 * The app's event log: each event is one line of android.util.Log under the tag "cm_log".
 */
public class UtilsLog {
    public static final String TAG = "cm_log";

    public static void log(String tag, String key, JSONObject object) {
        Log.i(TAG, tag + " " + key + (object == null ? "" : " " + object));
    }

    public static void logJson(String json) {
        Log.i(TAG, json);
    }
}
