package cm.lib.view

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog

/**
 * The app's base dialog; subclasses set their content in onCreate.
 */
open class CMDialog(activity: Activity) : AppCompatDialog(activity) {
    fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        show()
    }
}
