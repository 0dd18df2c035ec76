/*
 * Builds the settings list at run time: each entry inflates one item_setting_row and appends it to
 * ll_setting_list in the order added. Three entries come from PermissionBean objects. A bean whose
 * type reports isPermission() opens PermissionHintDialog with its title, and any other bean opens
 * PrivacyAuthorizationHintDialog. The last row starts NotificationCleanActivity, and the @Route
 * path lets the router open this page by that path.
 */
package com.quameza.app.main.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cm.lib.tool.CMBaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.leaf.wind.phone.clean.R
import com.quameza.app.bean.PermissionBean
import com.quameza.app.bean.PermissionType
import com.quameza.app.main.notification.NotificationCleanActivity
import com.quameza.app.main.permission.PermissionHintDialog
import com.quameza.app.main.permission.PrivacyAuthorizationHintDialog

/**
 * The settings page: the permission rows, the privacy authorization row and the notification
 * cleaner.
 */
@Route(path = "/app/SettingActivity")
class SettingActivity : CMBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        val list = findViewById<LinearLayout>(R.id.ll_setting_list)!!
        // Only the third bean sets its type. The first two take PermissionBean's default type,
        // which decides which dialog they open.
        listOf(
            PermissionBean(title = getString(R.string.setting_storage_permission), describe = getString(R.string.setting_storage_permission_describe)),
            PermissionBean(title = getString(R.string.setting_phone_permission), describe = getString(R.string.setting_phone_permission_describe)),
            PermissionBean(PermissionType.PRIVACY_AUTHORIZATION, getString(R.string.setting_privacy_authorization), getString(R.string.setting_privacy_authorization_describe))
        ).forEach { bean ->
            addRow(list, bean.title, bean.describe) {
                if (bean.type.isPermission()) {
                    PermissionHintDialog(this, bean.title).show(true, true)
                } else {
                    PrivacyAuthorizationHintDialog(this).show(true, true)
                }
            }
        }
        addRow(list, getString(R.string.setting_notification_clean), getString(R.string.setting_notification_clean_describe)) {
            startActivity(Intent(this, NotificationCleanActivity::class.java))
        }
    }

    private fun addRow(list: LinearLayout, title: String, describe: String, onClick: () -> Unit) {
        // The row is inflated against the list without being attached, so it gets the list's
        // layout params. addView then attaches it, and call order sets row order.
        val row = layoutInflater.inflate(R.layout.item_setting_row, list, false)
        row.findViewById<TextView>(R.id.tv_setting_title)!!.text = title
        row.findViewById<TextView>(R.id.tv_setting_describe)!!.text = describe
        row.setOnClickListener { onClick() }
        list.addView(row)
    }
}
