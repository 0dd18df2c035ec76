/*
 * Converts between dp and pixels using the display density, rounding to the nearest integer. It
 * also reports the screen size in pixels.
 */
package cm.lib.utils;

import android.content.Context;

public class UtilsSize {
    public static int dpToPx(Context context, float dp) {
        // Example: 10 dp at density 2.75 is 27.5, which Math.round turns into 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        // The int overload forwards to the float one, so both overloads round the same way.
        return dpToPx(context, (float) dp);
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
