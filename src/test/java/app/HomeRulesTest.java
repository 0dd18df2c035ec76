/*
 * Checks AppWidgetInfoReceiver's refresh rule under Robolectric, with a BoostActivity only
 * supplying the Activity argument. With no widget placed, even a forced check says no. After a
 * shadow widget is placed and refreshed, only a forced check asks again, and the widget's text
 * ends with a percent sign.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Test
    public void widgetWantsRefreshOnlyWhenPlacedAndForcedOrStale() {
        Activity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        assertFalse(AppWidgetInfoReceiver.needRefresh(activity, true));
        int id = shadowOf(AppWidgetManager.getInstance(activity)).createWidget(AppWidgetInfoReceiver.class, R.layout.layout_app_widget);
        // refresh stores the current time, so an unforced check made right after finds nothing
        // stale.
        AppWidgetInfoReceiver.refresh(activity);
        assertFalse(AppWidgetInfoReceiver.needRefresh(activity, false));
        assertTrue(AppWidgetInfoReceiver.needRefresh(activity, true));
        TextView text = (TextView) shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id);
        assertTrue(text.getText().toString().endsWith("%"));
    }
}
