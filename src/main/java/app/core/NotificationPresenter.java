package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;

import java.util.List;

/**
 * The notification cleaner: the saved notifications of the chosen apps, the app list to choose
 * from, and the ongoing bar notification. Its views are told through addListener.
 */
public interface NotificationPresenter {
    void addListener(CleanNotifyView view);

    void removeListener(CleanNotifyView view);

    void init();

    void loadSavedNotifications();

    void onNotificationsLoaded(List<NotificationInfo> result);

    void loadActiveNotifications();

    void setNotificationService(NotificationManagerService service);

    void saveAppInfo(AppInfo app);

    void openNotificationSettings(Context context);

    Notification buildNotification();

    void clearAllNotifications();

    void onNotificationUpdated(StatusBarNotification sbn, boolean cancel);

    void addToCleanList(AppInfo app);

    void loadLaunchableApps(PackageManager packageManager);

    void loadKillableApps(PackageManager packageManager);

    int countLaunchableApps(PackageManager packageManager);

    void deleteNotifications(List<NotificationInfo> notificationInfos);
}
