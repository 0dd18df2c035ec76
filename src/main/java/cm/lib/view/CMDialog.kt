package cm.lib.view

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog

/**
 * The app's base dialog; subclasses set their content in onCreate.
 */
open class CMDialog(val activity: Activity) : AppCompatDialog(activity) {
    fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean) {
        if (activity.isFinishing) return
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        show()
    }
}
