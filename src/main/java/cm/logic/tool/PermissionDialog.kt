package cm.logic.tool

import android.app.Activity
import android.text.SpannableString
import cm.logic.R

/**
 * Tells the user which permissions are about to be asked for, and why.
 */
class PermissionDialog(
    activity: Activity,
    content: SpannableString,
    private val callback: IPermissionDialogCallback
) : ChoiceDialog(activity, content, R.string.permission_dialog_agree, R.string.permission_dialog_refuse) {

    interface IPermissionDialogCallback {
        fun onAgree()
        fun onRefuse()
    }

    override fun onAgree() {
        callback.onAgree()
    }

    override fun onRefuse() {
        callback.onRefuse()
    }
}
