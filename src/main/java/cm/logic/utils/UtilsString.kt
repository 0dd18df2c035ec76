/*
 * Provides top-level helpers for empty checks, mobile-number validation, dp-to-pixel conversion,
 * toasts and resource lookups. All of them resolve through the application from CMLibFactory, so
 * callers need no Context. The toast helpers go through ToastHelper and silently drop any
 * exception.
 */
package cm.logic.utils

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.widget.Toast

import androidx.annotation.ColorInt

import cm.lib.utils.UtilsSize
import cm.lib.CMLibFactory

import lib.ToastHelper

import java.util.regex.Matcher
import java.util.regex.Pattern

fun isEmpty(cs: CharSequence?): Boolean {
    return TextUtils.isEmpty(cs)
}

fun isNotEmpty(cs: CharSequence?): Boolean {
    return !isEmpty(cs)
}

fun String.isPhoneNumber(): Boolean {
    // Checks run from cheapest to costliest: empty, exact length 11, every character an ISO digit,
    // then the prefix pattern. Example: "13812345678" passes all four checks.
    if (TextUtils.isEmpty(this)) {
        return false
    }
    if (this.length != 11) {
        return false
    }
    for (element in this) {
        if (!PhoneNumberUtils.isISODigit(element)) {
            return false
        }
    }
    // 11-digit mobile number with a known 13x/14x/15x/17x/18x prefix
    val regExp = "^((13[^4,\\D]\\d)|(134[^9,\\D])|(14[5,7]\\d)|(15[^4,\\D]\\d)|(17[3,6-8]\\d)|(18[0-9]\\d))\\d{7}$"
    // The pattern is compiled again on every call.
    val p: Pattern = Pattern.compile(regExp)
    val m: Matcher = p.matcher(this)
    return m.matches()
}

@ColorInt
fun Int.parseAsColor(): Int {
    return getResColor(this)
}

fun Int.parseToString(): String {
    return getResString(this)
}

fun Int.toPx(): Int {
    // Converts using the application's resources, not those of any particular activity.
    return UtilsSize.dpToPx(CMLibFactory.getApplication(), this)
}

fun Float.toPx(): Int {
    return UtilsSize.dpToPx(CMLibFactory.getApplication(), this)
}

fun String.showErrorToast(defaultMessage: String) {
    // Only an empty receiver falls back to defaultMessage; a blank string is still shown as is.
    if (TextUtils.isEmpty(this)) {
        defaultMessage.showToast()
        return
    }
    showToast()
}

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    // Any exception from building or showing the toast is dropped, so a failed toast fails
    // silently.
    try {
        ToastHelper.show(Toast.makeText(CMLibFactory.getApplication(), this, duration))
    } catch (e: Exception) {
    }
}

fun showToast(msg: Int, duration: Int = Toast.LENGTH_SHORT) {
    try {
        ToastHelper.show(Toast.makeText(CMLibFactory.getApplication(), msg, duration))
    } catch (e: Exception) {
    }
}

fun getDimens(resId: Int):Float{
    return CMLibFactory.getApplication().getResources().getDimension(resId)
}

fun getResColor(id:Int):Int{
    // Resources.getColor is called without a theme, so themed color attributes are not resolved
    // against an activity theme.
    return CMLibFactory.getApplication().getResources().getColor(id)
}

fun getResString(id:Int):String{
    return CMLibFactory.getApplication().getResources().getString(id)
}
