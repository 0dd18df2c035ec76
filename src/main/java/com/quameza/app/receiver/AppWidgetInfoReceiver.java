/*
 * Writes the share of used storage into every placed home-screen widget. update builds one
 * RemoteViews holding the percentage and stores the current time under KEY_LAST_REFRESH. The
 * system reaches update through onUpdate, and activities reach it through refresh. needRefresh
 * compares the stored time with REFRESH_INTERVAL_MS.
 */
package com.quameza.app.receiver;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import cm.lib.utils.UtilsSp;
import cm.lib.utils.UtilsStorage;

import com.leaf.wind.phone.clean.R;

/**
 * The home screen widget: shows how much of the storage is used.
 */
public class AppWidgetInfoReceiver extends AppWidgetProvider {
    private static final String KEY_LAST_REFRESH = "widget_last_refresh";
    /**
     * 10 * 60 * 1000 is 600000 ms, or ten minutes; the final long factor makes the product a long.
     */
    public static final long REFRESH_INTERVAL_MS = 10 * 60 * 1000L;

    /** True when widgets are placed and either force is set or the last update is older than the interval. */
    public static boolean needRefresh(Activity activity, boolean force) {
        // With no widget placed, this returns false even when force is set.
        if (getWidgetIds(activity).length == 0) return false;
        // An unset key reads as 0, so the first check before any refresh has been stored counts as
        // stale.
        return force || System.currentTimeMillis() - UtilsSp.getLong(KEY_LAST_REFRESH, 0) >= REFRESH_INTERVAL_MS;
    }

    public static void refresh(Activity activity) {
        update(activity, AppWidgetManager.getInstance(activity), getWidgetIds(activity));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context, appWidgetManager, appWidgetIds);
    }

    private static int[] getWidgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AppWidgetInfoReceiver.class));
    }

    private static void update(Context context, AppWidgetManager manager, int[] ids) {
        long total = UtilsStorage.getAllStorageTotalSize(context);
        long used = total - UtilsStorage.getAllStorageAvailableSize(context);
        // Multiplying before dividing keeps the percentage from truncating early. For example, 64
        // GB total with 16 GB free gives 48 GB used and 75. A total of 0 gives 0 instead of a
        // division by zero.
        int percent = total > 0 ? (int) (used * 100 / total) : 0;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_app_widget);
        views.setTextViewText(R.id.tv_widget_storage, context.getString(R.string.home_widget_storage, percent));
        manager.updateAppWidget(ids, views);
        UtilsSp.putLong(KEY_LAST_REFRESH, System.currentTimeMillis());
    }
}
