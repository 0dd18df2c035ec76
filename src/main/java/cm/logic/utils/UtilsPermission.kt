/*
 * Gates runtime permission requests behind a policy or permission explanation dialog and reports
 * the results through callbacks. requestPermission first checks for missing permissions and
 * earlier policy consent. If either is lacking, it shows the matching dialog through
 * showPermissionDialog and then either opens the app's settings page or asks the system through
 * UtilsPermissions. A global isPermissionDialogShowing flag stops a second dialog from opening
 * while one is up, and a global mPermissionListener receives every system result before the
 * caller's own block.
 */
package cm.logic.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString

import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import cm.lib.CMLibFactory
import cm.logic.R
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.tool.PermissionDialog
import cm.logic.tool.PolicyDialog

object UtilsPermission {
    /**
     * MMKV key that is set to true after a system permission result whenever newPermissionRule
     * holds.
     */
    const val VALUE_STRING_HAS_PERMISSION_RESULT =
        "has_permission_result_key"
    /**
     * Shared by every caller; it is set once a dialog is shown and cleared by either button of
     * that dialog.
     */
    var isPermissionDialogShowing: Boolean = false

    /**
     * App-wide hook called with every system permission result, before the caller's block. It does
     * nothing by default, and setPermissionListener replaces it rather than adding to it.
     */
    var mPermissionListener: ((Boolean, List<String>, List<String>) -> Unit) = { _, _, _ -> }

    @JvmStatic
    fun hasAllPermission(permissionList: List<String>): Boolean {
        return UtilsPermissions.hasPermission(
            CMLibFactory.getApplication(),
            permissionList
        )
    }

    @JvmStatic
    fun requestPermission(
        activity: Activity, policyContent: SpannableString,
        permissionContent: SpannableString,
        permissionList: List<String>,
        deniedToast: String = getResString(R.string.toast_permission_tip),
        block: (Boolean, List<String>, List<String>) -> Unit
    ) {
        val lackedPermissions = UtilsPermissions.getLackedPermissions(activity, permissionList)
        // Fast path: when the policy has been accepted and nothing is missing, block reports
        // success with the whole list granted and no dialog appears.
        if (UtilsPermissions.hasUserAgreePolicy() && lackedPermissions.isEmpty()) {
            block(true, permissionList, listOf())
            return
        }
        showPermissionDialog(activity, policyContent, permissionContent) { isAgree ->
            if (!isAgree) {
                deniedToast.showToast()
                block(false, emptyList(), permissionList)
                return@showPermissionDialog
            }
            // When canShowRationaleDialog returns false, the app's details screen in system
            // settings is opened instead, and block is not called on this path.
            if (!UtilsPermissions.canShowRationaleDialog(activity, lackedPermissions)) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val appPackageName = activity.packageName
                val uri = Uri.parse("package:$appPackageName")
                intent.setData(uri)
                activity.startActivity(intent)
            } else {
                // Requests the whole permissionList, not only the lacked permissions.
                UtilsPermissions.requestPermission(
                    activity,
                    permissionList,
                ) { granted, grantedList, deniedList ->
                    if (newPermissionRule()) {
                        UtilsMMkv.putBoolean(VALUE_STRING_HAS_PERMISSION_RESULT, true)
                    }
                    mPermissionListener(granted, grantedList, deniedList)
                    block(granted, grantedList, deniedList)
                    // Config loading is triggered only once the user has accepted the policy.
                    if (UtilsPermissions.hasUserAgreePolicy()) {
                        UtilsMgr.getLogicMgr(IConfigMgr::class.java)
                            .postLoadAndRequestConfig()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun setPermissionListener(listener: ((Boolean, List<String>, List<String>) -> Unit)) {
        this.mPermissionListener = listener
    }

    fun newPermissionRule(): Boolean {
        // True when the config manager's isS_p returns false.
        return !((UtilsMgr.getLogicMgr(IConfigMgr::class.java)).isS_p())
    }

    fun showPermissionDialog(
        activity: Activity, policyContent: SpannableString,
        permissionContent: SpannableString,
        block: (Boolean) -> Unit
    ) {
        // A request made while a dialog is up returns without calling block, so that caller never
        // gets a result.
        if (isPermissionDialogShowing) {
            return
        }
        // Users who have already accepted the policy see the permission explanation; everyone else
        // sees the policy dialog first.
        if (UtilsPermissions.hasUserAgreePolicy()) {
            PermissionDialog(
                activity,
                permissionContent,
                object : PermissionDialog.IPermissionDialogCallback {
                    override fun onAgree() {
                        isPermissionDialogShowing = false
                        block.invoke(true)
                    }

                    override fun onRefuse() {
                        isPermissionDialogShowing = false
                        block.invoke(false)
                    }
                }
            ).show(true, false)
        } else {
            PolicyDialog(
                activity,
                policyContent,
                object : PolicyDialog.IPolicyDialogCallback {
                    override fun onAgree() {
                        isPermissionDialogShowing = false
                        block.invoke(true)
                    }

                    override fun onRefuse() {
                        isPermissionDialogShowing = false
                        block.invoke(false)
                    }
                }
            ).show(true, false)
        }
        // Set after show returns; each dialog callback resets it before invoking block.
        isPermissionDialogShowing = true
    }

    @JvmStatic
    fun requestPermission(
        activity: Activity, policyContent: SpannableString,
        permissionContent: SpannableString,
        permissions: Array<String>,
        deniedToast: String = getResString(R.string.toast_permission_tip),
        block: (Boolean, List<String>, List<String>) -> Unit
    ) {
        // Spreads the array into a list and delegates to the list overload with the same default
        // toast.
        requestPermission(activity, policyContent, permissionContent, listOf(*permissions), deniedToast, block)
    }

}
