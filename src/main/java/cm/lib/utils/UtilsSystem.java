/*
 * Tells whether the current process is the app's main one, which is the process whose name equals
 * the package name.
 */
package cm.lib.utils;

import android.app.Application;
import android.content.Context;

public class UtilsSystem {
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
