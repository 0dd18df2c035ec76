package cm.logic.utils

import cm.lib.CMLibFactory
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.core.config.im.ConfigMgr

/**
 * The logic layer's managers: one instance per interface, made by the app's factory, with the
 * layer's own implementations registered here.
 */
object UtilsMgr {
    init {
        CMLibFactory.getInstance().register(IConfigMgr::class.java, ConfigMgr::class.java)
    }

    @JvmStatic
    fun <T> getLogicMgr(type: Class<T>): T = CMLibFactory.getInstance().createInstance(type)
}
