package cm.logic.utils

import cm.lib.CMLibFactory

/**
 * The logic layer's managers: one instance per interface, made by the app's factory.
 */
object UtilsMgr {
    @JvmStatic
    fun <T> getLogicMgr(type: Class<T>): T = CMLibFactory.getInstance().createInstance(type)
}
