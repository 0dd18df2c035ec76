package com.quameza.app.core.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.core.AppListRepository;
import app.core.NotificationPresenter;

import cm.lib.CMLibFactory;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

/**
 * Listens to the bar once notification access is on: a notification of a chosen app is taken off
 * the bar and saved, and the app's ongoing bar notification (id 22) is posted. Every post and
 * removal is passed to the presenter.
 */
public class NotificationManagerService extends NotificationListenerService {

    private NotificationPresenter presenter() {
        return CMLibFactory.getInstance().createInstance(NotificationPresenter.class);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        presenter().setNotificationService(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationPresenter presenter = presenter();
        if (isChosen(sbn.getPackageName())) {
            cancelNotification(sbn.getKey());
            Bundle extras = sbn.getNotification().extras;
            NotificationInfo info = new NotificationInfo();
            info.key = sbn.getKey();
            info.packageName = sbn.getPackageName();
            info.title = String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, ""));
            info.content = String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, ""));
            info.postTime = sbn.getPostTime();
            AppListRepository.saveNotification(info);

            Notification notification = presenter.buildNotification();
            if (notification != null) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(22, notification);
            }
        }
        presenter.onNotificationUpdated(sbn, false);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        presenter().onNotificationUpdated(sbn, true);
    }

    /** This app's own notifications are never taken, or its bar notification would retake itself. */
    private boolean isChosen(String packageName) {
        if (TextUtils.equals(packageName, getPackageName())) return false;
        for (AppInfo app : AppListRepository.getSelectedApps()) {
            if (TextUtils.equals(app.getPackageName(), packageName)) return true;
        }
        return false;
    }
}
