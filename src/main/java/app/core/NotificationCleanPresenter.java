/*
 * Presenter for the notification-cleaning and app-list screens; results reach every attached
 * CleanNotifyView through notifyListener. init must run first, because it sets the context,
 * notification manager and flashlight controller. It also registers the receiver for the ongoing
 * notification's buttons, and buildNotification and cancelNotification depend on those fields.
 * Stored notifications and the chosen app list live in AppListRepository. Slow repository and
 * package queries run on the thread pool; their onComplete callbacks either reload the saved
 * notifications or push the finished list to the views. Live notifications come from an injected
 * NotificationManagerService and are filtered down to those with a title.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSystem;
import cm.logic.utils.UtilsStringKt;

import com.quameza.app.SplashActivity;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;
import com.leaf.wind.phone.clean.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class NotificationCleanPresenter extends CMObserver<CleanNotifyView> implements NotificationPresenter {

    /**
     * Application context set by init; the notification builder and the broadcast receiver both
     * use it to start activities and load resources.
     */
    public Context context;
    public FlashlightController flashlightController;
    public NotificationManagerService notificationService;
    /**
     * Obtained at construction, so background tasks can be queued before init runs.
     */
    public final ICMThreadPool threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
    /**
     * Set by init; buildNotification and cancelNotification fail with a NullPointerException if it
     * is still null.
     */
    public NotificationManager notificationManager;

    public NotificationCleanPresenter() {

    }

    @Override
    public void loadSavedNotifications() {
        // Clears the cleaning state before the reload, so views leave their busy state whether the
        // list turns out empty or not.
        notifyListener(view -> view.setCleaning(false));

        List<NotificationInfo> notifyInfoList = AppListRepository.getNotifications();
        // A null or empty list shows the empty state and also cancels the posted notification with
        // id 22.
        if (notifyInfoList == null || notifyInfoList.size() == 0) {
            notifyListener(CleanNotifyView::showEmpty);
            cancelNotification();

        } else {
            // The hook runs before the views receive the same list.
            onNotificationsLoaded(notifyInfoList);
            notifyListener(view -> view.showNotifications(notifyInfoList));
        }
    }

    @Override
    public void onNotificationsLoaded(List<NotificationInfo> result) {
    }

    @Override
    public void loadActiveNotifications() {
        try {
            // Does nothing until setNotificationService has supplied a service; views are not
            // notified in that case.
            if (notificationService == null) {
                return;
            }
            StatusBarNotification[] allNotifications = notificationService.getActiveNotifications();
            if (allNotifications == null) return;
            List<StatusBarNotification> result = new ArrayList<>();
            for (int i = 0; i < allNotifications.length; i++) {
                // Drops entries that isValidNotification rejects, meaning those with no title in
                // their extras.
                if (!isValidNotification(allNotifications[i])) {
                    continue;
                }
                result.add(allNotifications[i]);
            }
            // Newest first
            Collections.sort(result, (a, b) -> Long.compare(b.getPostTime(), a.getPostTime()));
            // The list is passed to the views already filtered and sorted; any exception along the
            // way is only printed, and then the views get nothing.
            notifyListener(view -> view.showActiveNotifications(result));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNotificationService(NotificationManagerService service) {
        this.notificationService = service;
    }

    @Override
    public void saveAppInfo(AppInfo app) {
        AppListRepository.saveApp(app);
    }

    @Override
    public void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

            // Runs when the settings screen cannot be opened, for example when no activity handles
            // the action; a failure while showing the toast is caught separately, so neither error
            // escapes.
            try {
                UtilsStringKt.showToast(context.getString(R.string.guide_fail), Toast.LENGTH_SHORT);
            } catch (Exception toastError) {
                toastError.printStackTrace();
            }
        }
    }

    @Override
    public Notification buildNotification() {
        Notification notification = null;
        try {
            // Notification channels exist only from API 26 on. The channel is created with low
            // importance and with sound and vibration turned off, so the ongoing notification
            // stays quiet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("com.leaf.wind.phone.clean.ongoing", context.getPackageName() + "com.leaf.wind.phone.clean.ongoing", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_new_notification);
            Intent splashIntent = new Intent(context, SplashActivity.class);
            // Tapping the icon area opens SplashActivity.
            PendingIntent splashPendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{splashIntent}, 0);
            remoteViews.setOnClickPendingIntent(R.id.iv_notification_icon, splashPendingIntent);

            // Each button sends a broadcast that only this package can receive. All four
            // PendingIntents share request code 3, but they differ in action, so each is a
            // separate PendingIntent. FLAG_UPDATE_CURRENT refreshes any existing one.
            Intent cpuIntent = new Intent("com.leaf.wind.phone.clean.action.notification.cpu");
            cpuIntent.setPackage(context.getPackageName());
            PendingIntent cpuPendingIntent = PendingIntent.getBroadcast(context, 3, cpuIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.lin_cool, cpuPendingIntent);

            Intent cleanIntent = new Intent("com.leaf.wind.phone.clean.action.notification.clean");
            cleanIntent.setPackage(context.getPackageName());
            PendingIntent cleanPendingIntent = PendingIntent.getBroadcast(context, 3, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.lin_clean, cleanPendingIntent);

            Intent boostIntent = new Intent("com.leaf.wind.phone.clean.action.notification.accelerate");
            boostIntent.setPackage(context.getPackageName());
            PendingIntent boostPendingIntent = PendingIntent.getBroadcast(context, 3, boostIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.lin_booster, boostPendingIntent);

            Intent batteryIntent = new Intent("com.leaf.wind.phone.clean.action.notification.battery");
            batteryIntent.setPackage(context.getPackageName());
            PendingIntent batteryPendingIntent = PendingIntent.getBroadcast(context, 3, batteryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.lin_saver, batteryPendingIntent);

            // The channel id must match the channel created above.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.leaf.wind.phone.clean.ongoing");
            // The same RemoteViews serves as both the collapsed and the expanded layout, and the
            // notification is marked ongoing so the user cannot swipe it away.
            notification = builder
                    .setOngoing(true)
                    .setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setSound(null)
                    .setVibrate(null)
                    .build();

        } catch (Exception ignore) {

        }
        // Null whenever any step above threw, so callers must handle a null notification.
        return notification;
    }

    public void cancelNotification() {
        notificationManager.cancel(22);
    }

    /**
     * Accepts a notification only if it is non-null, has an extras bundle and has a non-empty
     * EXTRA_TITLE; both the live list and change events use this filter.
     */
    public final boolean isValidNotification(StatusBarNotification statusBarNotification) {
        if (statusBarNotification == null) {
            return false;
        }
        Bundle bundle = statusBarNotification.getNotification().extras;
        if (bundle == null) {
            return false;
        }
        String title = bundle.getString(NotificationCompat.EXTRA_TITLE);
        return !TextUtils.isEmpty(title);
    }

    /**
     * Exact, case-sensitive match against a fixed list that is rebuilt on every call; packageName
     * must not be null, because equals is called on it.
     */
    public final boolean inWhitelist(String packageName) {
        List<String> whiteList = new ArrayList<>();
        whiteList.add("com.tencent.mm");
        whiteList.add("com.android.contacts");
        whiteList.add("com.android.mms");
        whiteList.add("com.android.calendar");
        whiteList.add("com.android.dialer");
        whiteList.add("com.android.settings");
        whiteList.add("com.android.phone");
        whiteList.add("com.leaf.wind.phone.clean");
        whiteList.add("com.android.providers.downloads.ui");
        for (int i = 0; i < whiteList.size(); i++) {
            if (packageName.equals(whiteList.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearAllNotifications() {
        // The delete runs on the pool, and the reload runs in onComplete, so views see the list as
        // it is after the deletion.
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                AppListRepository.deleteAllNotifications();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadSavedNotifications();
            }
        });
    }

    @Override
    public void onNotificationUpdated(final StatusBarNotification sbn, boolean cancel) {
        // Change events for untitled notifications are dropped; the cancel flag is passed on
        // unchanged to tell posted and removed notifications apart.
        if (isValidNotification(sbn))
            notifyListener(v -> v.onNotificationChanged(sbn, cancel));
    }

    @Override
    public void init() {
        // The context has to be set before the notification manager is fetched from it.
        context = CMLibFactory.getApplication();
        flashlightController = FlashlightFactory.getInstance();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // These actions match the broadcasts that buildNotification's buttons send, plus
        // flashlight and kill.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.leaf.wind.phone.clean.action.notification.accelerate");
        intentFilter.addAction("com.leaf.wind.phone.clean.action.notification.cpu");
        intentFilter.addAction("com.leaf.wind.phone.clean.action.notification.clean");
        intentFilter.addAction("com.leaf.wind.phone.clean.action.notification.battery");
        intentFilter.addAction("com.leaf.wind.phone.clean.action.notification.flashlight");
        intentFilter.addAction("com.leaf.wind.phone.clean.action.notification.kill");
        try {
            // From API 33 a runtime receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps it to this app's own broadcasts. Calling init again
            // registers a second receiver, and then both handle every broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(new NotificationActionReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(new NotificationActionReceiver(), intentFilter);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Gives the lowercase index letter used to group and sort app names, or "#" for empty names,
     * names starting with a digit, or names whose looked-up first entry has no a–z first letter.
     * If the lookup's first target starts with "Q", for instance, the result is "q".
     */
    public static String getInitialLetter(String name) {
        if (TextUtils.isEmpty(name))
            return "#";
        if (Character.isDigit(name.toLowerCase().charAt(0)))
            return "#";

        // Only the first character is looked up, and only the first entry of the result is used.
        ArrayList<PinyinHelper.PinyinEntry> list = PinyinHelper.getInstance().get(name.substring(0, 1));
        if (list != null && list.size() > 0 && list.get(0).target.length() > 0) {
            String letter = list.get(0).target.substring(0, 1).toLowerCase();
            char c = letter.charAt(0);
            if (c >= 'a' && c <= 'z') {
                return letter;

            } else {
                return "#";
            }

        } else {
            return "#";
        }
    }

    @Override
    public void addToCleanList(AppInfo app) {
        AppListRepository.addApp(app);
    }

    @Override
    public void loadLaunchableApps(final PackageManager packageManager) {
        // Loading is switched on before the background query and switched off in onComplete.
        notifyListener(view -> view.setLoading(true));
        threadPool.run(new ICMThreadPoolListener() {
            // Filled by onRun on the pool and read by onComplete, so onComplete relies on onRun
            // having finished.
            List<AppInfo> appList;

            @Override
            public void onRun() {
                appList = new ArrayList<>();
                Intent mainIntent = new Intent();
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setAction(Intent.ACTION_MAIN);
                // Queries launcher activities rather than packages, so an app with several
                // launcher activities appears more than once.
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mainIntent, 0);

                for (ResolveInfo info : resolveInfos) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setIcon(info.loadIcon(packageManager));
                    appInfo.setAppName(info.loadLabel(packageManager).toString());
                    appInfo.setPackageName(info.activityInfo.packageName);
                    appInfo.setInitial(getInitialLetter(appInfo.getAppName()));
                    appList.add(appInfo);
                }

                List<AppInfo> selectedApps = AppListRepository.getSelectedApps();
                List<AppInfo> sortedAppList = new ArrayList<>();

                // Marks every app whose package is in the saved selection and collects it. An app
                // whose package appears twice in the selection is collected twice.
                for (AppInfo app : appList) {
                    for (AppInfo selectedApp : selectedApps) {
                        if (selectedApp.getPackageName().equals(app.getPackageName())) {
                            app.setSelect(true);
                            sortedAppList.add(app);
                        }
                    }
                }

                // Sorts the selected apps by initial, then by name within the same initial, with
                // "#" after every letter. For example, initials "b", "#" and "a" come out as "a",
                // "b", "#".
                Collections.sort(sortedAppList, (appInfo, appInfo2) -> {

                    if (appInfo.getInitial().equals(appInfo2.getInitial())) {
                        return appInfo.getAppName().compareTo(appInfo2.getAppName());
                    } else {
                        if ("#".equals(appInfo.getInitial())) {
                            return 1;
                        } else if ("#".equals(appInfo2.getInitial())) {
                            return -1;
                        } else {
                            return appInfo.getInitial().compareTo(appInfo2.getInitial());
                        }
                    }
                });

                // Moves the selected apps to the tail in sorted order; the unselected apps stay in
                // query order at the front.
                appList.removeAll(sortedAppList);
                appList.addAll(sortedAppList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                notifyListener(view -> view.setLoading(false));
                notifyListener(view -> view.showApps(appList));
            }
        });
    }


    @Override
    public void loadKillableApps(final PackageManager packageManager) {
        // Runs without an onComplete callback, so the views hear nothing when this finishes.
        threadPool.run(new ICMThreadPoolListener() {
            List<AppInfo> appList;

            @Override
            public void onRun() {
                appList = new ArrayList<>();
                Intent mainIntent = new Intent();
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setAction(Intent.ACTION_MAIN);
                // If the package query throws, the apps gathered so far are still processed by the
                // loop below.
                try {
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mainIntent, 0);
                    for (ResolveInfo info : resolveInfos) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.setIcon(info.loadIcon(packageManager));
                        appInfo.setAppName(info.loadLabel(packageManager).toString());
                        appInfo.setPackageName(info.activityInfo.packageName);
                        appList.add(appInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Every launcher app outside the whitelist is added to the clean list.
                for (AppInfo appInfo : appList) {
                    if (inWhitelist(appInfo.getPackageName())) {
                        continue;
                    }
                    addToCleanList(appInfo);
                }

            }
        });
    }

    @Override
    public int countLaunchableApps(final PackageManager packageManager) {
        // Runs synchronously on the caller's thread and counts launcher activities, not distinct
        // packages.
        Intent mainIntent = new Intent();
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setAction(Intent.ACTION_MAIN);
        return packageManager.queryIntentActivities(mainIntent, 0).size();
    }


    @Override
    public void deleteNotifications(List<NotificationInfo> notificationInfos) {
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                // Deletes the stored records one at a time on the pool, then reloads in
                // onComplete, so the views show what is left.
                for (NotificationInfo info : notificationInfos) {
                    AppListRepository.deleteNotification(info);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadSavedNotifications();
            }
        });
    }


    /**
     * Handles taps on the ongoing notification's buttons. Inner class, so it uses the presenter's
     * application context and flashlight controller.
     */
    public class NotificationActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive in any process other than the main one are ignored.
            if (!UtilsSystem.isMainProcess(context)) return;
            String action = intent.getAction();
            if (action == null) return;

            // The application context is not an Activity, so the splash intent needs
            // FLAG_ACTIVITY_NEW_TASK to start.
            Intent mainActivityIntent = new Intent(NotificationCleanPresenter.this.context, SplashActivity.class);
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            JSONObject jsonObject;

            // The launch cases tell SplashActivity where the tap came from through the type and
            // scene extras, and each logs a click event. Actions with no case fall through and do
            // nothing.
            switch (action) {
                case "com.leaf.wind.phone.clean.action.notification.cpu": {
                    mainActivityIntent.putExtra("intent_extra_type", "notification");
                    mainActivityIntent.putExtra("intent_extra_scene", "pull_cool");
                    NotificationCleanPresenter.this.context.startActivity(mainActivityIntent);
                    jsonObject = new JSONObject();
                    UtilsJson.JsonSerialization(jsonObject, "from", "cool");
                    UtilsLog.log("bar", "click", jsonObject);
                    break;
                }
                case "com.leaf.wind.phone.clean.action.notification.accelerate": {
                    mainActivityIntent.putExtra("intent_extra_type", "notification");
                    mainActivityIntent.putExtra("intent_extra_scene", "pull_boost");
                    NotificationCleanPresenter.this.context.startActivity(mainActivityIntent);
                    jsonObject = new JSONObject();
                    UtilsJson.JsonSerialization(jsonObject, "from", "booster");
                    UtilsLog.log("bar", "click", jsonObject);
                    break;
                }
                case "com.leaf.wind.phone.clean.action.notification.clean": {
                    mainActivityIntent.putExtra("intent_extra_type", "notification");
                    mainActivityIntent.putExtra("intent_extra_scene", "pull_clean");
                    NotificationCleanPresenter.this.context.startActivity(mainActivityIntent);
                    jsonObject = new JSONObject();
                    UtilsJson.JsonSerialization(jsonObject, "from", "clean");
                    UtilsLog.log("bar", "click", jsonObject);
                    break;
                }
                case "com.leaf.wind.phone.clean.action.notification.flashlight": {
                    // Toggles the flashlight from its current state and saves the new state
                    // through FlashlightSwitch. The logged event records which way it switched.
                    boolean isOpen = flashlightController.isOpen();
                    JSONObject object = new JSONObject();
                    UtilsJson.JsonSerialization(object, "from", "flashlight");
                    if (!isOpen) {
                        flashlightController.open();
                        FlashlightSwitch.setEnabled(NotificationCleanPresenter.this.context, true);
                        UtilsJson.JsonSerialization(object, "status", "open");
                    } else {
                        flashlightController.close();
                        FlashlightSwitch.setEnabled(NotificationCleanPresenter.this.context, false);
                        UtilsJson.JsonSerialization(object, "status", "close");
                    }
                    UtilsLog.log("bar", "click", object);
                    break;
                }
                // Unlike the other launch cases, this one logs the click before starting the
                // activity.
                case "com.leaf.wind.phone.clean.action.notification.battery": {
                    JSONObject object = new JSONObject();
                    UtilsJson.JsonSerialization(object, "from", "kill");
                    UtilsLog.log("bar", "click", object);
                    mainActivityIntent.putExtra("intent_extra_type", "notification");
                    mainActivityIntent.putExtra("intent_extra_scene", "pull_battery");
                    NotificationCleanPresenter.this.context.startActivity(mainActivityIntent);
                    break;
                }
            }
        }
    }

}
