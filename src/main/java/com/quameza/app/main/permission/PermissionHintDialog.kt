/*
 * Dialog that tells the user why a named permission is needed and lets them continue or back out.
 * The message comes from the permission_describe format string. Cancel only closes the dialog,
 * while keep-up records acceptance through UserAgreement before closing.
 */
package com.quameza.app.main.permission

import android.app.Activity
import android.os.Bundle
import app.core.DialogPermissionHintBinding
import app.core.UserAgreement
import cm.lib.utils.setOnceClickListener
import cm.lib.view.CMDialog
import cm.logic.utils.getResString
import com.leaf.wind.phone.clean.R

class PermissionHintDialog(private val activity: Activity, private val permissionName: String) : CMDialog(activity) {

    private val binding = DialogPermissionHintBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The app name fills the first format argument and permissionName the second, in that
        // order.
        binding.descText.text = String.format(
            getResString(R.string.permission_describe),
            getResString(R.string.app_name), permissionName
        )

        binding.cancel.setOnceClickListener {
            dismiss()
        }

        binding.keepUp.setOnceClickListener {
            // Acceptance is recorded before dismiss, so it is stored even though the dialog then
            // closes.
            UserAgreement.accept(activity)
            dismiss()
        }
    }
}
