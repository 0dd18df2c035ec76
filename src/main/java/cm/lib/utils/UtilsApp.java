package cm.lib.utils;

import android.app.Application;

public class UtilsApp {
    /** The app's label, as the launcher shows it. */
    public static String getMyAppName(Application application) {
        return application.getPackageManager().getApplicationLabel(application.getApplicationInfo()).toString();
    }
}
