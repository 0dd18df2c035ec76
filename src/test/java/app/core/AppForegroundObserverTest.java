/*
 * Robolectric tests of the AppForegroundObserver that CMLibFactory returns, read through its
 * createdActivityCount and homeVisible fields. One test reads lines under the cm_log tag. It
 * checks that a completion page logs its resume with a scene and logs pause only after pausing.
 * The other test checks the activity count, and that the widget's storage text is rewritten when
 * the last activity closes after HomeActivity. It also checks that the text is not rewritten when
 * only completion pages close.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import cm.lib.CMLibFactory;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.result.CompletePageActivityOld;
import com.quameza.app.receiver.AppWidgetInfoReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppForegroundObserverTest {
    /**
     * The field assertions need the factory to return the same instance that receives the activity
     * callbacks.
     */
    private final AppForegroundObserver observer =
            (AppForegroundObserver) CMLibFactory.getInstance().createInstance(AppForegroundListener.class);

    private boolean logged(String line) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cm_log")) {
            // This is a prefix match, so any text after the expected line does not matter.
            if (item.msg.startsWith(line)) return true;
        }
        return false;
    }

    @Test
    public void completionPageResumeAndPauseAreRecorded() {
        ActivityController<CompletePageActivityOld> page = Robolectric.buildActivity(CompletePageActivityOld.class).setup();
        // setup runs create, start and resume, so the resume line is logged but the pause line is
        // not yet.
        assertTrue(logged("complete_page resume {\"scene\":\"result\"}"));
        assertFalse(logged("complete_page pause"));
        page.pause();
        assertTrue(logged("complete_page pause"));
    }

    @Test
    public void countsActivitiesAndRefreshesWidgetWhenLastClosesAfterHome() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widgetId = widgets.createWidget(AppWidgetInfoReceiver.class, R.layout.layout_app_widget);
        TextView storage = widgets.getViewFor(widgetId).findViewById(R.id.tv_widget_storage);

        ActivityController<CompletePageActivityOld> first = Robolectric.buildActivity(CompletePageActivityOld.class).create();
        ActivityController<CompletePageActivityOld> second = Robolectric.buildActivity(CompletePageActivityOld.class).create();
        assertEquals(2, observer.createdActivityCount);
        assertTrue(observer.homeVisible);
        // The text is blanked so that any later rewrite of the widget shows up as non-empty text.
        storage.setText("");
        first.destroy();
        second.destroy();
        assertEquals(0, observer.createdActivityCount);
        assertFalse(observer.homeVisible);
        // Closing only completion pages left the widget untouched.
        assertEquals("", storage.getText().toString());

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).create();
        assertTrue(observer.homeVisible);
        home.destroy();
        assertFalse(observer.homeVisible);
        assertFalse(storage.getText().toString().isEmpty());
    }
}
