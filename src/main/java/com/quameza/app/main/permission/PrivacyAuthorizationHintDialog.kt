/*
 * Dialog that confirms withdrawing consent to the privacy agreement. Cancel just closes it.
 * Keep-up clears the stored agreement flag, resets the photo permission denial counter, shows a
 * toast and then closes. Nothing changes unless keep-up is pressed.
 */
package com.quameza.app.main.permission

import android.app.Activity
import android.os.Bundle
import app.core.DialogPrivacyAuthorizationHintBinding
import app.core.PhotoPermissionHelper
import cm.lib.utils.UtilsPermissions
import cm.lib.utils.setOnceClickListener
import cm.lib.view.CMDialog
import cm.logic.utils.getResString
import cm.logic.utils.showToast
import com.leaf.wind.phone.clean.R

class PrivacyAuthorizationHintDialog(activity: Activity) : CMDialog(activity) {

    private val binding = DialogPrivacyAuthorizationHintBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.cancel.setOnceClickListener {
            dismiss()
        }

        binding.keepUp.setOnceClickListener {
            // Passing false marks the policy as not agreed.
            UtilsPermissions.setUserAgreePolicy(false)
            // Resets the denial count, so later photo permission requests start again from zero.
            PhotoPermissionHelper.resetDeniedCount()
            getResString(R.string.permission_hint_cancel_privacy_agreement_hint).showToast()
            dismiss()
        }
    }
}
