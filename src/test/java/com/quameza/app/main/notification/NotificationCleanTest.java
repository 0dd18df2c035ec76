/*
 * Drives the notification cleaner under Robolectric: the clean page, the
 * NotificationManagerService listener, the presenter's bar notification and the app picker. Apps
 * put on the presenter's clean list decide which notifications the service takes and which apps
 * the picker shows as chosen. Asynchronous results are waited out with waitFor.
 */
package com.quameza.app.main.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.core.AppListRepository;
import app.core.NotificationPresenter;
import cm.lib.CMLibFactory;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.SplashActivity;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationPresenter presenter = CMLibFactory.getInstance().createInstance(NotificationPresenter.class);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);

    /**
     * Polls up to 6000 times with a 10 ms sleep, about a minute, and idles the main looper on each
     * pass so that work posted there runs. The final assertion fails the test if the condition
     * never turns true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static AppInfo app(String packageName, String name) {
        AppInfo info = new AppInfo();
        info.setPackageName(packageName);
        info.setAppName(name);
        return info;
    }

    @Test
    public void chosenAppsNotificationIsTakenShownAndDeleted() throws Exception {
        ActivityController<NotificationCleanActivity> page = Robolectric.buildActivity(NotificationCleanActivity.class).setup();
        NotificationCleanActivity activity = page.get();
        View access = activity.findViewById(R.id.tv_notify_access);
        // The access prompt shows until the listener is enabled, and clicking it opens the system
        // notification listener settings.
        assertEquals(View.VISIBLE, access.getVisibility());
        access.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // Lists the service's component in enabled_notification_listeners. Pause and resume make
        // the page check again, which hides the prompt and shows the empty text.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationManagerService.class).flattenToString());
        page.pause().resume();
        assertEquals(View.GONE, access.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_notify_empty).getVisibility());

        // Only notifications from apps on the clean list are taken, so Chat is added before the
        // service sees its post.
        presenter.addToCleanList(app("com.example.chat", "Chat"));
        NotificationManagerService service = Robolectric.buildService(NotificationManagerService.class).create().get();
        service.onListenerConnected();
        Notification posted = new Notification.Builder(app, "chat").setContentTitle("Hi").setContentText("see you").build();
        shadowOf(service).addActiveNotification("com.example.chat", 7, posted);
        // The service is created directly, so the connect and post callbacks are called by hand
        // with the notification held as active by the shadow.
        service.onNotificationPosted(service.getActiveNotifications()[0]);

        // A taken notification leaves the active list and appears in the page's list by title, and
        // the app posts its own notification with id 22.
        assertEquals(0, service.getActiveNotifications().length);
        assertNotNull(shadowOf(nm).getNotification(22));
        ListView list = activity.findViewById(R.id.lv_notifications);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Hi", ((NotificationInfo) list.getAdapter().getItem(0)).title);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_notify_empty).getVisibility());

        activity.findViewById(R.id.btn_notify_clean).performClick();
        // Cleaning empties the list asynchronously. Afterwards the empty text returns and
        // notification 22 is gone.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_notify_empty).getVisibility());
        assertNull(shadowOf(nm).getNotification(22));
    }

    @Test
    public void barButtonsOpenSplashWithSceneAndFlashlightToggles() throws Exception {
        Notification bar = presenter.buildNotification();
        // The bar's RemoteViews are inflated into real views so that their click intents can fire.
        View views = bar.contentView.apply(app, new FrameLayout(app));
        int[] ids = {R.id.lin_cool, R.id.lin_clean, R.id.lin_booster, R.id.lin_saver};
        String[] scenes = {"pull_cool", "pull_clean", "pull_boost", "pull_battery"};
        for (int i = 0; i < ids.length; i++) {
            views.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(scenes[i], started.getStringExtra("intent_extra_scene"));
        }

        // A fake camera 0 that reports a flash gives the flashlight receiver a torch to use. Each
        // broadcast flips it, first on, then off.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        ShadowCameraManager cameras = shadowOf((CameraManager) app.getSystemService(Application.CAMERA_SERVICE));
        cameras.addCamera("0", camera);
        Intent flashlight = new Intent("com.leaf.wind.phone.clean.action.notification.flashlight").setPackage(app.getPackageName());
        app.sendBroadcast(flashlight);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cameras.getTorchMode("0"));
        app.sendBroadcast(flashlight);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cameras.getTorchMode("0"));
    }

    @Test
    public void appListPutsChosenAppsLastSortedByInitialWithHashLast() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String[][] apps = {{"com.example.one", "1Pass"}, {"com.example.zed", "Zed"}, {"com.example.wx", "微信"}, {"com.example.alpha", "Alpha"}};
        for (String[] a : apps) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = a[0];
            info.activityInfo.name = a[0] + ".Main";
            info.nonLocalizedLabel = a[1];
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
        presenter.addToCleanList(app("com.example.one", "1Pass"));
        presenter.addToCleanList(app("com.example.wx", "微信"));
        presenter.addToCleanList(app("com.example.alpha", "Alpha"));

        NotificationCleanActivity activity = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        activity.findViewById(R.id.btn_notify_apps).performClick();
        ListView list = activity.findViewById(R.id.lv_apps);
        // Loading is asynchronous and other launcher entries may exist, so the test waits for at
        // least four items and counts the chosen ones from the end.
        waitFor(() -> list.getAdapter().getCount() >= 4);
        int n = list.getAdapter().getCount();
        // Chosen apps come last, each selected and sorted by initial, with # after the letters:
        // Alpha a, 微信 w, 1Pass #.
        String[] expected = {"Alpha/a", "微信/w", "1Pass/#"};
        for (int i = 0; i < 3; i++) {
            AppInfo info = (AppInfo) list.getAdapter().getItem(n - 3 + i);
            assertEquals(expected[i], info.getAppName() + "/" + info.getInitial());
            assertTrue(info.isSelect());
        }
        int zed = 0;
        while (!"Zed".equals(((AppInfo) list.getAdapter().getItem(zed)).getAppName())) zed++;
        assertTrue(zed < n - 3);
        assertEquals("z", ((AppInfo) list.getAdapter().getItem(zed)).getInitial());

        // Clicking the unchosen Zed selects it, which brings the selected apps to four.
        list.performItemClick(null, zed, 0);
        assertEquals(4, AppListRepository.getSelectedApps().size());
    }
}
