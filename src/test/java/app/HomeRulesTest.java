package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Test
    public void protectionLastsItsWindowPerType() {
        ProtectionService service = new ProtectionService();
        assertFalse(service.isProtected(0));
        service.protect(0);
        assertTrue(service.isProtected(0));
        assertFalse(service.isProtected(4));
        ShadowSystemClock.advanceBy(Duration.ofMillis(ProtectionService.PROTECTION_MS - 1));
        assertTrue(service.isProtected(0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(service.isProtected(0));
    }

    @Test
    public void noScrollPagerIgnoresSwipes() {
        MyViewPager pager = new MyViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(android.view.View view, Object object) {
                return view == object;
            }
        });
        pager.layout(0, 0, 100, 100);
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 50, 50, 0);
        assertTrue(pager.onTouchEvent(down));
        pager.setNoScroll(true);
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
    }

    @Test
    public void widgetWantsRefreshOnlyWhenPlacedAndForcedOrStale() {
        Activity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        assertFalse(AppWidgetInfoReceiver.needRefresh(activity, true));
        int id = shadowOf(AppWidgetManager.getInstance(activity)).createWidget(AppWidgetInfoReceiver.class, R.layout.layout_app_widget);
        AppWidgetInfoReceiver.refresh(activity);
        assertFalse(AppWidgetInfoReceiver.needRefresh(activity, false));
        assertTrue(AppWidgetInfoReceiver.needRefresh(activity, true));
        TextView text = (TextView) shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id);
        assertTrue(text.getText().toString().endsWith("%"));
    }
}
