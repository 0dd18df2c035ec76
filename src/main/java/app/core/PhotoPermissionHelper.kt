/*
 * Requests storage permissions through a dialog and keeps a denial counter in MMKV that shapes
 * later requests. requestStoragePermission and requestWithDefaultDialog build the default texts,
 * and both end in requestPermissionWithDialog, which checks the counter before asking. A full
 * grant resets the counter to zero. A denial adds one, but only after the user has agreed to the
 * policy. While the counter is above zero and any requested permission is missing, no dialog is
 * shown.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.text.SpannableString
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import cm.lib.tool.CMBaseActivity
import cm.logic.utils.UtilsPermission
import cm.logic.utils.showToast
import com.leaf.wind.phone.clean.R

object PhotoPermissionHelper {

    private const val KEY_DENIED_COUNT = "photo_denied_permission_count"

    private fun saveDeniedCount(count: Int) {
        UtilsMMkv.putInt(KEY_DENIED_COUNT, count)
    }

    /**
     * Returns 0 when no count has been stored yet.
     */
    private fun loadDeniedCount(): Int {
        return UtilsMMkv.getInt(KEY_DENIED_COUNT, 0)
    }

    /**
     * 重置拒绝次数（授权成功时调用）
     */
    fun resetDeniedCount() {
        // Also called on every full grant inside requestPermissionWithDialog.
        saveDeniedCount(0)
    }

    /**
     * 请求存储权限（默认对话框）
     * 成功后会重置拒绝次数
     * @param activity 上下文Activity
     * @param callback (是否全部同意, 已授权列表, 未授权列表) -> Unit
     */
    fun requestStoragePermission(
        activity: Activity?,
        callback: (isAllGranted: Boolean, grantList: List<String>, denyList: List<String>) -> Unit
    ) {
        // A null or non-CMBaseActivity gets an immediate not-granted callback with empty lists, and
        // no dialog is shown.
        if (activity is CMBaseActivity) {
            requestWithDefaultDialog(activity, callback)
        } else {
            // 不是 CMBaseActivity，不支持
            callback.invoke(false, emptyList(), emptyList())
        }
    }

    /**
     * 使用自定义对话框文本请求权限
     * 当拒绝次数 > 0 且当前无权限时，只弹 Toast 提示，不再请求
     * @param activity 上下文Activity
     * @param policyContent 策略对话框内容
     * @param requestDescText 权限描述文本
     * @param requestPermissions 申请的权限数组
     * @param noPermissionHint 当已拒绝且当前无权限时的提示文案
     * @param block 结果回调
     */
    fun requestPermissionWithDialog(
        activity: CMBaseActivity,
        policyContent: SpannableString,
        requestDescText: SpannableString,
        requestPermissions: kotlin.Array<out String>,
        noPermissionHint: String,
        block: (isAllGranted: Boolean, grantList: List<String>, denyList: List<String>) -> Unit
    ) {
        // Example: after one counted denial the count is 1, so the next call with permissions
        // still missing only shows the toast and returns without ever calling block. Once all the
        // permissions are held, the request proceeds again.
        if (loadDeniedCount() > 0 && !UtilsPermission.hasAllPermission(requestPermissions.toList())) {
            noPermissionHint.showToast()
            return
        }
        fun doRequest() {
            UtilsPermission.requestPermission(
                activity = activity,
                policyContent = policyContent,
                permissionContent = requestDescText,
                permissionList = requestPermissions.toList(),
                deniedToast = noPermissionHint
            ) { isAllAgreed, grantList, denyList ->
                if (isAllAgreed) {
                    // The count is reset before block runs; an exception from block is printed.
                    try {
                        resetDeniedCount()
                        block.invoke(true, grantList, denyList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // 仅在隐私协议已同意后累计拒绝次数
                    if (UtilsPermissions.hasUserAgreePolicy()) {
                        // This is a read-then-write increment; denials before the policy is agreed
                        // leave the count unchanged.
                        saveDeniedCount(loadDeniedCount() + 1)
                    }
                    // block receives every denial, whether or not it was counted.
                    block.invoke(false, grantList, denyList)
                }
            }
        }
        doRequest()
    }

    fun requestWithDefaultDialog(
        activity: CMBaseActivity,
        block: (isAllGranted: Boolean, grantList: List<String>, denyList: List<String>) -> Unit
    ) {
        val policyContent = PermissionDialogText.buildPolicyDialogText(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        val desc = PermissionDialogText.buildStoragePermissionText()
        // The callee receives a copy of the shared permission array.
        val permissions = PermissionDialogText.STORAGE_PERMISSIONS.copyOf()
        // The same hint serves both as the early-return toast and as the denied toast passed to
        // UtilsPermission.
        val hint = activity.resources.getString(R.string.no_storage_permission_hint)
        requestPermissionWithDialog(activity, policyContent, desc, permissions, hint, block)
    }
}
