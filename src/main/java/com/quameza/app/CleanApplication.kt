/*
 * Runs at process start. It gives CMLibFactory the application, maps each interface to its
 * implementation, adds the settings route, and then initialises the foreground observer, the
 * notification presenter and the ad manager. The registrations come before the createInstance
 * calls below, which look instances up by interface.
 */
package com.quameza.app

import android.app.Application
import app.core.AppForegroundListener
import app.core.AppForegroundObserver
import app.core.NotificationCleanPresenter
import app.core.NotificationPresenter
import cm.lib.CMLibFactory
import cm.lib.core.im.CMABTest
import cm.lib.core.im.CMThreadPool
import cm.lib.core.im.CMTimer
import cm.lib.core.`in`.ICMABTest
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.core.`in`.ICMTimer
import cm.lib.utils.routes
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.core.config.im.ConfigMgr
import cm.tt.cmmediationchina.CMMediationFactory
import cm.tt.cmmediationchina.core.im.MediationMgr
import cm.tt.cmmediationchina.core.`in`.IMediationMgr
import com.quameza.app.main.setting.SettingActivity
import org.json.JSONObject

/**
 * The app's start: hands itself to the factory, registers the app's implementations, fills the
 * route table, and starts the notification presenter, the activity observer and the ad manager.
 */
class CleanApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is set first because ConfigMgr and CMMediationFactory.getApplication read the
        // application back from the factory.
        CMLibFactory.setApplication(this)
        val factory = CMLibFactory.getInstance()
        factory.register(ICMThreadPool::class.java, CMThreadPool::class.java)
        factory.register(ICMTimer::class.java, CMTimer::class.java)
        factory.register(ICMABTest::class.java, CMABTest::class.java)
        factory.register(NotificationPresenter::class.java, NotificationCleanPresenter::class.java)
        factory.register(AppForegroundListener::class.java, AppForegroundObserver::class.java)
        factory.register(IMediationMgr::class.java, MediationMgr::class.java)
        factory.register(IConfigMgr::class.java, ConfigMgr::class.java)
        // This is the path that HomeActivity.onTitleClick passes to navigationActivity.
        routes["/app/SettingActivity"] = SettingActivity::class.java

        factory.createInstance(AppForegroundListener::class.java).init()
        factory.createInstance(NotificationPresenter::class.java).init()
        // CMMediationFactory forwards this call to CMLibFactory, so it returns the MediationMgr
        // registered above.
        val mediationMgr = CMMediationFactory.getInstance().createInstance(IMediationMgr::class.java)
        // The file is read and parsed on the main thread. If it is missing or its JSON is
        // malformed, the exception leaves onCreate.
        mediationMgr.addAdConfig(JSONObject(assets.open("ad_config.json").bufferedReader().use { it.readText() }))
        // This runs after addAdConfig, so the configs are in place when the SDK starts.
        mediationMgr.initAdSdk()
    }
}
