package cm.lib.utils

import android.app.Activity
import android.content.Intent
import cm.lib.CMLibFactory

/**
 * The app's route table: a page's path (its @Route) to its class, filled when the app starts.
 */
val routes: MutableMap<String, Class<out Activity>> = HashMap()

fun navigationActivity(path: String) {
    val page = routes[path] ?: return
    val app = CMLibFactory.getApplication()
    app.startActivity(Intent(app, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
