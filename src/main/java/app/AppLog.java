/*
 * Passes a debug message and its tag straight to Android's Log.d.
 */
package app;

import android.util.Log;

public class AppLog {
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
