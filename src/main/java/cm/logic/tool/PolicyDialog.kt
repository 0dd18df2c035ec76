package cm.logic.tool

import android.app.Activity
import android.text.SpannableString
import cm.lib.utils.UtilsPermissions
import cm.logic.R

/**
 * Asks the user to agree to the user agreement and the privacy policy; agreeing records the consent.
 */
class PolicyDialog(
    activity: Activity,
    content: SpannableString,
    private val callback: IPolicyDialogCallback
) : ChoiceDialog(activity, content, R.string.policy_dialog_agree, R.string.policy_dialog_refuse) {

    interface IPolicyDialogCallback {
        fun onAgree()
        fun onRefuse()
    }

    override fun onAgree() {
        UtilsPermissions.setUserAgreePolicy(true)
        callback.onAgree()
    }

    override fun onRefuse() {
        callback.onRefuse()
    }
}
