/*
 * A holder of one app's icon, name, package name, initial and selected flag, written through
 * setters and read through getters with no checks. Until it is set, each object field is null and
 * select is false. NotificationManagerService compares packageName of the apps returned by
 * AppListRepository.getSelectedApps with each posted notification's package.
 */
package com.quameza.app.bean;

import android.graphics.drawable.Drawable;

/**
 * A launchable app in the notification cleaner's list; select marks an app whose notifications
 * are cleaned.
 */
public class AppInfo {
    private Drawable icon;
    private String appName;
    private String packageName;
    private String initial;
    private boolean select;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
