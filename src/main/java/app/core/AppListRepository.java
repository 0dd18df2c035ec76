/*
 * Stores two JSON arrays as strings in the "notification_clean" preferences file: the chosen apps,
 * keyed by package name, and the saved notifications. Each public method reads a whole array,
 * changes it and writes it back. They all synchronize on the class, so one read-change-write
 * cannot interleave with another. Apps come back marked as selected, and notifications come back
 * sorted by postTime, newest first.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cm.lib.CMLibFactory;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The apps chosen for notification cleaning and the notifications taken from them, kept as JSON in
 * the app's preferences across restarts. Called from the main thread and the pool thread.
 */
public class AppListRepository {
    private static final String KEY_APPS = "apps";
    private static final String KEY_NOTIFICATIONS = "notifications";

    private static SharedPreferences prefs() {
        return CMLibFactory.getApplication().getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
    }

    private static JSONArray read(String key) {
        try {
            // A missing key reads as "[]", an empty list. Text that does not parse also gives an
            // empty array, so the next write replaces it.
            return new JSONArray(prefs().getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static void write(String key, JSONArray array) {
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // new value, so an immediate read sees it.
        prefs().edit().putString(key, array.toString()).apply();
    }

    public static synchronized List<AppInfo> getSelectedApps() {
        JSONArray array = read(KEY_APPS);
        List<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            AppInfo app = new AppInfo();
            app.setPackageName(o.optString("packageName"));
            app.setAppName(o.optString("appName"));
            // Only chosen apps are stored, so every app read back is marked as selected.
            app.setSelect(true);
            apps.add(app);
        }
        return apps;
    }

    /** Adds the app to the chosen apps, once. */
    public static synchronized void addApp(AppInfo app) {
        // Removing any entry with the same package first keeps one entry per package. Re-adding
        // moves the app to the end with its current name.
        JSONArray array = removeApp(read(KEY_APPS), app.getPackageName());
        try {
            array.put(new JSONObject().put("packageName", app.getPackageName()).put("appName", app.getAppName()));
        } catch (JSONException ignore) {
        }
        write(KEY_APPS, array);
    }

    /** Keeps the app's choice as it is now: chosen apps are added, the others removed. */
    public static synchronized void saveApp(AppInfo app) {
        if (app.isSelect()) {
            addApp(app);
        } else {
            write(KEY_APPS, removeApp(read(KEY_APPS), app.getPackageName()));
        }
    }

    private static JSONArray removeApp(JSONArray array, String packageName) {
        JSONArray kept = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (!TextUtils.equals(o.optString("packageName"), packageName)) kept.put(o);
        }
        return kept;
    }

    /** The saved notifications, newest first. */
    public static synchronized List<NotificationInfo> getNotifications() {
        JSONArray array = read(KEY_NOTIFICATIONS);
        List<NotificationInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            NotificationInfo info = new NotificationInfo();
            info.key = o.optString("key");
            info.packageName = o.optString("packageName");
            info.title = o.optString("title");
            info.content = o.optString("content");
            info.postTime = o.optLong("postTime");
            list.add(info);
        }
        // Sorts by postTime in descending order, and Long.compare avoids the overflow that
        // subtracting two times could cause. For example, times 100, 300 and 200 come out as 300,
        // 200, 100.
        Collections.sort(list, (a, b) -> Long.compare(b.postTime, a.postTime));
        return list;
    }

    public static synchronized void saveNotification(NotificationInfo info) {
        JSONArray array = read(KEY_NOTIFICATIONS);
        try {
            // Appends without a duplicate check, so saving the same notification twice stores two
            // entries.
            array.put(new JSONObject().put("key", info.key).put("packageName", info.packageName)
                    .put("title", info.title).put("content", info.content).put("postTime", info.postTime));
        } catch (JSONException ignore) {
        }
        write(KEY_NOTIFICATIONS, array);
    }

    public static synchronized void deleteNotification(NotificationInfo info) {
        JSONArray array = read(KEY_NOTIFICATIONS);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // An entry is dropped only when both its key and its postTime match. Other posts under
            // the same key stay, and every entry matching both is removed.
            if (!TextUtils.equals(o.optString("key"), info.key) || o.optLong("postTime") != info.postTime) kept.put(o);
        }
        write(KEY_NOTIFICATIONS, kept);
    }

    public static synchronized void deleteAllNotifications() {
        write(KEY_NOTIFICATIONS, new JSONArray());
    }
}
