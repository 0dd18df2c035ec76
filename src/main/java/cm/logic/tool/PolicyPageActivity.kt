/*
 * Shows one of two policy texts in a single layout, choosing both the title and the body from the
 * EXTRA_TYPE string extra.
 */
package cm.logic.tool

import android.os.Bundle
import android.widget.TextView
import cm.lib.tool.CMBaseActivity
import cm.logic.R

/**
 * Shows the user agreement or the privacy policy, as EXTRA_TYPE says.
 */
class PolicyPageActivity : CMBaseActivity() {
    companion object {
        const val EXTRA_TYPE = "policy_page_type"
        const val TYPE_USER_AGREEMENT = "user_agreement"
        const val TYPE_PRIVACY_POLICY = "privacy_policy"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy_page)
        // Only TYPE_USER_AGREEMENT picks the agreement. TYPE_PRIVACY_POLICY, an unknown value or a
        // missing extra all show the privacy policy.
        val agreement = intent.getStringExtra(EXTRA_TYPE) == TYPE_USER_AGREEMENT
        findViewById<TextView>(R.id.tv_policy_title)!!.setText(
            if (agreement) R.string.policy_page_user_agreement_title else R.string.policy_page_privacy_title
        )
        findViewById<TextView>(R.id.tv_policy_text)!!.setText(
            if (agreement) R.string.policy_page_user_agreement_text else R.string.policy_page_privacy_text
        )
    }
}
