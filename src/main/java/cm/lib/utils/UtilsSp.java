/*
 * Reads and writes typed values in the app's default SharedPreferences. The preferences are
 * fetched again on each call, from the application held by CMLibFactory. Writes use apply, so a
 * new value is visible at once and reaches disk in the background.
 */
package cm.lib.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cm.lib.CMLibFactory;

/**
 * The app's settings in its default SharedPreferences.
 */
public class UtilsSp {
    private static SharedPreferences sp() {
        // CMLibFactory.setApplication must have run before any getter or setter here is called.
        return PreferenceManager.getDefaultSharedPreferences(CMLibFactory.getApplication());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Reading a key that was stored with a different type throws ClassCastException instead of
        // returning defValue. The same holds for every getter here.
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
