/*
 * Builds the base JSON of an ad request log event from its key, ad id, request id, type and event
 * name, and sends such objects to UtilsLog under "ad_request" along with the platform.
 */
package cm.tt.cmmediationchina.utils;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

/**
 * The ad request events of the log.
 */
public class UtilsAd {
    /**
     * Callers may add more fields to the returned object before handing it to log.
     */
    public static JSONObject getBaseAdLogJsonObject(String adKey, String adId, String requestId, String adType, String event) {
        JSONObject object = new JSONObject();
        UtilsJson.JsonSerialization(object, "ad_key", adKey);
        UtilsJson.JsonSerialization(object, "ad_id", adId);
        UtilsJson.JsonSerialization(object, "request_id", requestId);
        UtilsJson.JsonSerialization(object, "ad_type", adType);
        UtilsJson.JsonSerialization(object, "event", event);
        return object;
    }

    public static void log(String platform, JSONObject object) {
        UtilsLog.log("ad_request", platform, object);
    }
}
