/*
 * Builds dialog text for permission prompts from string and color resources of the application
 * that CMLibFactory provides. buildPolicyDialogText joins a head string with per-permission
 * descriptions from buildPermissionDescription, then fills in the app name with String.format. It
 * then adds click spans on the agreement and policy titles and color spans on the permission
 * bullet lines. The storage and phone builders each color one bullet line inside a fixed resource
 * string.
 */
package app.core;

import android.text.SpannableString;

import cm.lib.CMLibFactory;
import cm.lib.utils.UtilsApp;
import cm.lib.utils.UtilsSpan;

import com.leaf.wind.phone.clean.R;

import java.util.List;

public class PermissionDialogText {
    public static boolean permissionChecked = false;
    /**
     * READ_EXTERNAL_STORAGE has no case in buildPermissionDescription, so this array gives two
     * description fragments: phone first, then storage.
     */
    public static final String[] ALL_PERMISSIONS = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static String buildPermissionDescription(List<String> permissions) {
        StringBuffer desc = new StringBuffer();
        // Fragments are appended in list order with no separator. A duplicate name appends twice,
        // a name without a case adds nothing, and an empty list gives an empty string.
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.ACCESS_FINE_LOCATION":
                    desc.append(getString(R.string.dialog_permission_location));
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    desc.append(getString(R.string.dialog_permission_storage));
                    break;
                case "android.permission.READ_PHONE_STATE":
                    desc.append(getString(R.string.dialog_permission_phone));
                    break;
            }
        }
        return desc.toString();
    }

    public static SpannableString buildPolicyDialogText(List<String> permissions) {
        StringBuffer textBuilder = new StringBuffer();
        int colorMain = getColor(R.color.colorPolicyDialogText);
        textBuilder.append(getString(R.string.dialog_policy_content_head));
        textBuilder.append(buildPermissionDescription(permissions));
        // The joined text is used as a format string with the app name as its only argument, so
        // any literal percent sign in either resource must be escaped or String.format throws.
        SpannableString span = new SpannableString(String.format(textBuilder.toString(), UtilsApp.getMyAppName(CMLibFactory.getApplication())));
        // Both click spans and color spans are placed by finding these literal phrases in the
        // formatted text, so the resources must contain them exactly. A click opens the matching
        // page using the application context.
        UtilsSpan.setClickSpan(span, colorMain, "《用户协议》", () -> PolicyPageOpener.openUserAgreement(CMLibFactory.getApplication()));
        UtilsSpan.setClickSpan(span, colorMain, "《隐私政策》", () -> PolicyPageOpener.openPrivacyPolicy(CMLibFactory.getApplication()));
        UtilsSpan.setColorSpan(span, "\u00B7 存储权限", colorMain);
        UtilsSpan.setColorSpan(span, "\u00B7 电话/设备权限", colorMain);
        return span;
    }

    public static SpannableString buildStoragePermissionText() {
        // Uses colorMain, unlike the policy text, which uses colorPolicyDialogText.
        int colorMain = getColor(R.color.colorMain);
        SpannableString span = new SpannableString(getString(R.string.dialog_clean_storage_permission_content));
        UtilsSpan.setColorSpan(span, "\u00B7 存储权限", colorMain);

        return span;
    }

    public static SpannableString buildPhonePermissionText() {
        int colorMain = getColor(R.color.colorMain);
        SpannableString span = new SpannableString(getString(R.string.dialog_permission_content));
        UtilsSpan.setColorSpan(span, "\u00B7 电话/设备权限", colorMain);

        return span;
    }

    /**
     * Calls Resources.getColor without a theme, resolving against the application's resources.
     */
    public static int getColor(final int id) {
        return CMLibFactory.getApplication().getResources().getColor(id);
    }

    public static String getString(final int id) {
        return CMLibFactory.getApplication().getResources().getString(id);
    }
}
