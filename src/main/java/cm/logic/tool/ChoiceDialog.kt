/*
 * Builds a two-button dialog over a spannable text, with button labels given as string resource
 * ids, and leaves what agreeing and refusing do to subclasses. Each button dismisses the dialog
 * before calling its hook.
 */
package cm.logic.tool

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import cm.lib.view.CMDialog
import cm.logic.R

/**
 * The given text with an agree and a refuse button; each closes the dialog. Backing out of it
 * counts as refusing.
 */
abstract class ChoiceDialog(
    activity: Activity,
    private val content: SpannableString,
    private val agreeText: Int,
    private val refuseText: Int
) : CMDialog(activity) {

    protected abstract fun onAgree()

    protected abstract fun onRefuse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_logic_choice)
        findViewById<TextView>(R.id.tv_choice_content)!!.apply {
            text = content
            // LinkMovementMethod lets clickable spans inside content react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.btn_choice_agree)!!.apply {
            setText(agreeText)
            setOnClickListener {
                dismiss()
                onAgree()
            }
        }
        findViewById<TextView>(R.id.btn_choice_refuse)!!.apply {
            setText(refuseText)
            setOnClickListener {
                dismiss()
                onRefuse()
            }
        }
        // A cancel, such as the back key, skips the buttons, so onRefuse is called here. A
        // button's dismiss() does not fire this listener, so each way out calls exactly one hook
        // once.
        setOnCancelListener { onRefuse() }
    }
}
