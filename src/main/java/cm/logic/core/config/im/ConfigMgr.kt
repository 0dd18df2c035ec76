/*
 * Reads logic_config.json from the app's assets on a pool thread and keeps its s_p value for
 * isS_p. The value stays false until the file has been read and onComplete has run, and also when
 * the key is absent.
 */
package cm.logic.core.config.im

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.core.`in`.ICMThreadPoolListener
import cm.logic.core.config.`in`.IConfigMgr
import org.json.JSONObject

class ConfigMgr : IConfigMgr {
    /**
     * Volatile, so a value written by onComplete is seen by isS_p callers on other threads.
     */
    @Volatile
    private var sP = false

    override fun postLoadAndRequestConfig() {
        CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java).run(object : ICMThreadPoolListener() {
            private var config: JSONObject? = null

            override fun onRun() {
                val app = CMLibFactory.getApplication()
                config = JSONObject(app.assets.open("logic_config.json").bufferedReader().use { it.readText() })
            }

            override fun onComplete() {
                config?.let { sP = it.optBoolean("s_p", false) }
            }
        })
    }

    override fun isS_p(): Boolean = sP
}
