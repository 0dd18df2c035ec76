package cm.lib.utils

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * The user's consent to the privacy policy, and runtime permissions: checks and requests.
 */
object UtilsPermissions {
    private const val KEY_AGREE_POLICY = "user_agree_policy"
    private const val KEY_REQUESTED = "permission_requested_"
    private val requestKey = AtomicInteger()

    fun hasUserAgreePolicy(): Boolean = UtilsMMkv.getBoolean(KEY_AGREE_POLICY, false)

    fun setUserAgreePolicy(agree: Boolean) {
        UtilsMMkv.putBoolean(KEY_AGREE_POLICY, agree)
    }

    fun hasPermission(application: Application, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(application, it) == PackageManager.PERMISSION_GRANTED }

    fun getLackedPermissions(activity: Activity, permissions: List<String>): List<String> =
        permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }

    /**
     * False once a permission has been asked for and the system will not ask for it again, so only
     * the app's settings screen can grant it.
     */
    fun canShowRationaleDialog(activity: Activity, permissions: List<String>): Boolean =
        permissions.all {
            !UtilsMMkv.getBoolean(KEY_REQUESTED + it, false) ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

    /**
     * Asks the system for the permissions through the activity's result registry (the activity is a
     * ComponentActivity); block gets (all granted, granted, denied).
     */
    fun requestPermission(
        activity: Activity,
        permissions: List<String>,
        block: (Boolean, List<String>, List<String>) -> Unit
    ) {
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(
            "cm_permission_request_" + requestKey.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            permissions.forEach { UtilsMMkv.putBoolean(KEY_REQUESTED + it, true) }
            val granted = permissions.filter { result[it] == true }
            val denied = permissions.filter { result[it] != true }
            block(denied.isEmpty(), granted, denied)
        }
        launcher.launch(permissions.toTypedArray())
    }
}
