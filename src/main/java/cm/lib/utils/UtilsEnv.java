/*
 * Reads the device's ANDROID_ID from secure settings through the context's content resolver.
 */
package cm.lib.utils;

import android.content.Context;
import android.provider.Settings;

public class UtilsEnv {
    /** The device's ANDROID_ID. */
    public static String getPhoneID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
