package app.core;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

/**
 * Records when the completion page is shown (with the scene that led to it) and left.
 */
public class CompletePageController {
    public void onPageResumed(String scene) {
        JSONObject jsonObject = new JSONObject();
        UtilsJson.JsonSerialization(jsonObject, "scene", scene);
        UtilsLog.log("complete_page", "resume", jsonObject);
    }

    public void onPagePaused() {
        UtilsLog.log("complete_page", "pause", null);
    }
}
