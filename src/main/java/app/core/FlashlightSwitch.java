package app.core;

import android.content.Context;

/**
 * Keeps whether the torch was last switched on, in the app's preferences.
 */
public class FlashlightSwitch {
    private static final String PREFS = "flashlight";
    private static final String KEY_ENABLED = "enabled";

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false);
    }
}
