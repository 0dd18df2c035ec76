/*
 * The notification cleaner page implements these callbacks. They toggle its loading and cleaning
 * states, show the empty screen, the saved notifications, the status bar's active notifications or
 * the app list, and report a single notification change.
 */
package app.core;

import android.service.notification.StatusBarNotification;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import java.util.List;

/**
 * What NotificationPresenter tells the notification cleaner page.
 */
public interface CleanNotifyView {
    void setCleaning(boolean cleaning);

    void showEmpty();

    void showNotifications(List<NotificationInfo> notifications);

    void showActiveNotifications(List<StatusBarNotification> notifications);

    void onNotificationChanged(StatusBarNotification sbn, boolean cancel);

    void setLoading(boolean loading);

    void showApps(List<AppInfo> apps);
}
