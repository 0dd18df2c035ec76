package lib;

import android.widget.Toast;

/**
 * Shows the app's toasts; the one place they pass through.
 */
public class ToastHelper {
    public static void show(Toast toast) {
        toast.show();
    }
}
