/*
 * Shows notifications fetched by the presenter, lets the user pick apps in a second list, and asks
 * the presenter to delete whatever is listed. The activity registers itself with the presenter as
 * a listener in onCreate and removes itself in onDestroy. Every screen change goes through the
 * CleanNotifyView methods it overrides. Whether the app list is visible acts as the page's mode:
 * while it shows, reloads of the notification list are skipped, and tapping the apps button again
 * hides it and reloads.
 */
package com.quameza.app.main.notification

import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import app.core.CleanNotifyView
import app.core.NotificationPresenter
import cm.lib.CMLibFactory
import cm.lib.tool.CMBaseActivity
import com.leaf.wind.phone.clean.R
import com.quameza.app.bean.AppInfo
import com.quameza.app.bean.NotificationInfo

/**
 * The notification cleaner page: the notifications taken from the chosen apps (or the empty
 * state), one button that deletes them, and the app list where apps are chosen. While notification
 * access is off, a bar on top opens its settings.
 */
class NotificationCleanActivity : CMBaseActivity(), CleanNotifyView {
    private val presenter = CMLibFactory.getInstance().createInstance(NotificationPresenter::class.java)
    private lateinit var tvAccess: TextView
    private lateinit var tvEmpty: TextView
    private lateinit var lvNotifications: ListView
    private lateinit var lvApps: ListView
    private lateinit var pbLoading: ProgressBar
    private lateinit var btnClean: Button
    /**
     * Holds the last list passed to showNotifications. It starts empty, so a clean tap before any
     * list arrives sends an empty list.
     */
    private var notifications: List<NotificationInfo> = emptyList()

    private val notificationAdapter = ItemAdapter<NotificationInfo>(R.layout.item_notification_saved) { view, info ->
        val icon = try {
            // Any lookup failure, such as a package that is no longer installed, gives null.
            // setImageDrawable(null) then clears a reused row's old icon instead of leaving it in
            // place.
            packageManager.getApplicationIcon(info.packageName)
        } catch (e: Exception) {
            null
        }
        view.findViewById<ImageView>(R.id.iv_notify_icon)!!.setImageDrawable(icon)
        view.findViewById<TextView>(R.id.tv_notify_title)!!.text = info.title
        view.findViewById<TextView>(R.id.tv_notify_content)!!.text = info.content
    }

    private val appAdapter = ItemAdapter<AppInfo>(R.layout.item_notification_app) { view, app ->
        view.findViewById<TextView>(R.id.tv_app_initial)!!.text = app.initial.uppercase()
        view.findViewById<ImageView>(R.id.iv_app_icon)!!.setImageDrawable(app.icon)
        view.findViewById<TextView>(R.id.tv_app_name)!!.text = app.appName
        // The checkbox is set from isSelect on every bind, so reused rows and the in-place changes
        // made by item clicks both show the current choice.
        view.findViewById<CheckBox>(R.id.cb_app_select)!!.isChecked = app.isSelect
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_clean)
        tvAccess = findViewById(R.id.tv_notify_access)!!
        tvEmpty = findViewById(R.id.tv_notify_empty)!!
        lvNotifications = findViewById(R.id.lv_notifications)!!
        lvApps = findViewById(R.id.lv_apps)!!
        pbLoading = findViewById(R.id.pb_notify_loading)!!
        btnClean = findViewById(R.id.btn_notify_clean)!!
        lvNotifications.adapter = notificationAdapter
        lvApps.adapter = appAdapter

        tvAccess.setOnClickListener { presenter.openNotificationSettings(this) }
        btnClean.setOnClickListener {
            // The button is disabled before the delete request and stays disabled until
            // setCleaning(false) is called, so repeated taps cannot send the list twice.
            setCleaning(true)
            presenter.deleteNotifications(ArrayList(notifications))
        }
        findViewById<View>(R.id.btn_notify_apps)!!.setOnClickListener {
            // The app list appears only once showApps runs, so until then another tap loads the
            // apps again rather than closing them.
            if (lvApps.visibility == View.VISIBLE) {
                lvApps.visibility = View.GONE
                presenter.loadSavedNotifications()
            } else {
                presenter.loadLaunchableApps(packageManager)
            }
        }
        lvApps.setOnItemClickListener { _, _, position, _ ->
            val app = appAdapter.items[position]
            // The item object is changed in place, so the items setter never fires and
            // notifyDataSetChanged must be called by hand. Selecting goes to addToCleanList and
            // deselecting goes to saveAppInfo.
            if (app.isSelect) {
                app.isSelect = false
                presenter.saveAppInfo(app)
            } else {
                app.isSelect = true
                presenter.addToCleanList(app)
            }
            appAdapter.notifyDataSetChanged()
        }
        // This is registered last, after every lateinit view is assigned, so a callback that
        // arrives at once finds them set.
        presenter.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so coming back from the settings page opened by
        // tvAccess hides or shows the bar at once.
        val accessOn = NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)
        tvAccess.visibility = if (accessOn) View.GONE else View.VISIBLE
        // The reload is skipped while the app list shows, because showNotifications makes the
        // notification list visible without hiding the app list.
        if (lvApps.visibility != View.VISIBLE) presenter.loadSavedNotifications()
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so no later callback touches this
        // activity's views.
        presenter.removeListener(this)
        super.onDestroy()
    }

    override fun setCleaning(cleaning: Boolean) {
        btnClean.isEnabled = !cleaning
    }

    override fun showEmpty() {
        showNotifications(emptyList())
    }

    override fun showNotifications(notifications: List<NotificationInfo>) {
        this.notifications = notifications
        notificationAdapter.items = notifications
        lvNotifications.visibility = View.VISIBLE
        // An empty list, including the one from showEmpty, keeps the list visible and adds the
        // empty text. The field and the adapter are replaced together.
        tvEmpty.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
    }

    // The page lists the saved notifications only; the bar's own ones are not shown.
    override fun showActiveNotifications(notifications: List<StatusBarNotification>) {
    }

    /**
     * Any posted or cancelled notification triggers a full reload; sbn and cancel are not read.
     */
    override fun onNotificationChanged(sbn: StatusBarNotification, cancel: Boolean) {
        if (lvApps.visibility != View.VISIBLE) presenter.loadSavedNotifications()
    }

    override fun setLoading(loading: Boolean) {
        pbLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showApps(apps: List<AppInfo>) {
        appAdapter.items = apps
        lvNotifications.visibility = View.GONE
        tvEmpty.visibility = View.GONE
        lvApps.visibility = View.VISIBLE
    }

    /**
     * Assigning items redraws the list, and bind fills one row. Because rows are reused, bind must
     * set every view it touches.
     */
    private class ItemAdapter<T>(private val layout: Int, private val bind: (View, T) -> Unit) : BaseAdapter() {
        var items: List<T> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
            bind(view, items[position])
            return view
        }
    }
}
