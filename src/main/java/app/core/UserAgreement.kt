package app.core

import android.app.Activity
import cm.lib.utils.UtilsPermissions

/**
 * Records that the user agrees to the user agreement and the privacy policy.
 */
object UserAgreement {
    fun accept(activity: Activity) {
        UtilsPermissions.setUserAgreePolicy(true)
    }
}
