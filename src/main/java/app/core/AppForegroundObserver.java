/*
 * Tracks activities through an Application lifecycle callback that init registers. A counter rises
 * for each non-null created activity and falls for each destroyed one, and homeVisible follows
 * whether it is above zero. When the counter reaches zero or below after an activity whose simple
 * class name is HomeActivity has been created, the destroyed activity is passed to
 * AppWidgetInfoReceiver.needRefresh, and if that returns true, to refresh. Resume and pause of
 * CompletePageActivityOld are forwarded to a CompletePageController instance.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;

import com.quameza.app.main.result.CompletePageActivityOld;
import com.quameza.app.receiver.AppWidgetInfoReceiver;

public class AppForegroundObserver extends CMObserver<Object> implements AppForegroundListener {
    public boolean homeVisible;
    /**
     * Changed only by the create and destroy handlers registered in init. onActivityDestroyed
     * decrements it for every activity it receives.
     */
    public int createdActivityCount = 0;
    public boolean homeActivitySeen;
    private int getCreatedActivityCount() {
        return createdActivityCount;
    }

    private int incrementCreatedActivityCount() {
        // Post-increment returns the old value; the caller ignores it and reads the field again.
        return createdActivityCount++;
    }

    private int decrementCreatedActivityCount() {
        return createdActivityCount--;
    }

    public final void setHomeVisible(boolean homeVisible) {
        if (this.homeVisible != homeVisible) {
            this.homeVisible = homeVisible;
        }
    }

    private boolean isHomeActivitySeen() {
        return homeActivitySeen;
    }

    private boolean setHomeActivitySeen(boolean homeActivitySeen) {
        this.homeActivitySeen = homeActivitySeen;
        return homeActivitySeen;
    }

    @Override
    public void init() {
        ((Application) CMLibFactory.getApplication()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity == null) return;
                // The match is on the simple class name, so a class called HomeActivity in any
                // package sets the flag. Nothing in this class sets it back to false.
                if (TextUtils.equals(activity.getClass().getSimpleName(), "HomeActivity")) setHomeActivitySeen(true);
                incrementCreatedActivityCount();
                if (getCreatedActivityCount() > 0) setHomeVisible(true);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof CompletePageActivityOld) {
                    CMLibFactory.getInstance().createInstance(CompletePageController.class).onPageResumed("result");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity instanceof CompletePageActivityOld) {
                    CMLibFactory.getInstance().createInstance(CompletePageController.class).onPagePaused();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                decrementCreatedActivityCount();
                // The && chain calls needRefresh only when the count is at or below zero and a
                // home activity has been seen. The activity being destroyed is the argument to
                // both receiver calls.
                if (getCreatedActivityCount() <= 0 && isHomeActivitySeen() && AppWidgetInfoReceiver.needRefresh(activity, true)) AppWidgetInfoReceiver.refresh(activity);
                if (getCreatedActivityCount() <= 0) setHomeVisible(false);
            }
        });
    }
}
