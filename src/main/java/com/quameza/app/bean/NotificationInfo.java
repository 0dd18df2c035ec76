package com.quameza.app.bean;

/**
 * A notification the cleaner took from the bar and saved.
 */
public class NotificationInfo {
    public String key;
    public String packageName;
    public String title;
    public String content;
    public long postTime;
}
