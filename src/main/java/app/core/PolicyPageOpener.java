/*
 * Opens PolicyPageActivity from the application context. It passes a type extra that selects
 * either the user agreement or the privacy policy, and both public methods go through the one
 * private open.
 */
package app.core;

import android.app.Application;
import android.content.Intent;

import cm.logic.tool.PolicyPageActivity;

/**
 * Opens the user agreement and privacy policy pages (from the policy dialog's links).
 */
public class PolicyPageOpener {
    public static void openUserAgreement(Application application) {
        open(application, PolicyPageActivity.TYPE_USER_AGREEMENT);
    }

    public static void openPrivacyPolicy(Application application) {
        open(application, PolicyPageActivity.TYPE_PRIVACY_POLICY);
    }

    private static void open(Application application, String type) {
        Intent intent = new Intent(application, PolicyPageActivity.class);
        intent.putExtra(PolicyPageActivity.EXTRA_TYPE, type);
        // An Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
