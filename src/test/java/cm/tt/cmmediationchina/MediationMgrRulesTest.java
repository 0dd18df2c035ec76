/*
 * Checks how MediationMgr requests, shows and releases ads, using a placeholder platform whose
 * loads finish once the main looper idles. setUp registers three keys, all in scene "s": a plain
 * native ad, one limited to a single impression, and one with the native_2-3 type. Each test loads
 * through load() and reads the placeholder through loadedObject(). It then checks how the manager
 * answers a second show, a wrong scene, a running load or a release.
 */
package cm.tt.cmmediationchina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import app.core.LoadedAd;

import cm.lib.utils.UtilsSize;
import cm.tt.cmmediationchina.core.im.MediationMgr;
import cm.tt.cmmediationchina.platform.PlaceholderAdPlatform.PlaceholderAd;
import cm.tt.cmmediationchina.view.CMSplashAdActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationMgrRulesTest {
    private MediationMgr mgr;
    private Activity activity;

    /**
     * Builds one key's config: a single group holding one placeholder ad with id "id_" plus the
     * type, requestable and showable only in scene "s". extra is spliced in just before the
     * closing brace, so it must be empty or start with a comma.
     */
    private static String key(String type, String extra) {
        return "{\"ad_items\": [[{\"ad_id\": \"id_" + type + "\", \"ad_platform\": \"placeholder\", \"ad_type\": \"" + type
                + "\"}]], \"request_scene\": [\"s\"], \"show_scene\": [\"s\"]" + extra + "}";
    }

    @Before
    public void setUp() throws Exception {
        mgr = new MediationMgr();
        mgr.addAdConfig(new JSONObject("{\"ids\": {}, \"k\": " + key("native", "") + ", \"limited\": "
                + key("native", ", \"impression_limit\": 1") + ", \"ratio\": " + key("native_2-3", "") + "}"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void load(String key) {
        // The request must be accepted, and idling the looper lets the placeholder load finish
        // before the caller looks at the result.
        assertTrue(mgr.requestAdAsync(key, "s", 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PlaceholderAd loadedObject() {
        // Takes the first loaded ad, so the result is only meaningful while exactly one ad is
        // loaded.
        LoadedAd ad = mgr.loadedAds.values().iterator().next();
        return (PlaceholderAd) ad.adObject;
    }

    @Test
    public void loadedAdShowsOnceInViewOrPage() {
        load("k");
        assertEquals("id_native", loadedObject().adId);
        assertTrue(mgr.isAdLoaded("k"));
        FrameLayout container = new FrameLayout(activity);
        // Showing in a view adds the ad as the container's only child and consumes it, so a second
        // show fails until another load.
        assertTrue(mgr.showAdView("k", container));
        assertEquals(1, container.getChildCount());
        assertFalse(mgr.isAdLoaded("k"));
        assertFalse(mgr.showAdView("k", new FrameLayout(activity)));

        load("k");
        // A page show starts CMSplashAdActivity and records the key as the current page ad,
        // consuming the ad just as a view show does.
        assertTrue(mgr.showAdPage(activity, "k", "s"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CMSplashAdActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("k", mgr.getCurrentPageAdKey());
        assertFalse(mgr.showAdPage(activity, "k", "s"));
    }

    @Test
    public void refusesUnknownKeyUnsupportedSceneRunningLoadAndImpressionLimit() {
        assertFalse(mgr.requestAdAsync("none", "s"));
        assertFalse(mgr.showAdView("none", new FrameLayout(activity)));
        assertFalse(mgr.requestAdAsync("k", "other"));

        assertTrue(mgr.requestAdAsync("k", "s"));
        assertTrue(mgr.isAdLoading("k"));
        // A second request for a key that is still loading is refused. The loading flag clears
        // only after the looper runs.
        assertFalse(mgr.requestAdAsync("k", "s"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mgr.isAdLoading("k"));
        // A show in an unlisted scene fails without consuming the ad, which stays loaded.
        assertFalse(mgr.showAdPage(activity, "k", "other"));
        assertTrue(mgr.isAdLoaded("k"));

        load("limited");
        assertFalse(mgr.isUpperImpressionLimit("limited"));
        assertTrue(mgr.showAdView("limited", new FrameLayout(activity)));
        // With impression_limit 1, one show reaches the limit. A later load is still accepted, but
        // its show is refused and the new ad stays loaded.
        assertTrue(mgr.isUpperImpressionLimit("limited"));
        load("limited");
        assertFalse(mgr.showAdView("limited", new FrameLayout(activity)));
        assertTrue(mgr.isAdLoaded("limited"));
    }

    @Test
    public void ratioTypeGetsWidthAndHeight() {
        load("ratio");
        // native_2-3 sets the width to five sixths of the screen width in dp and the height to 1.5
        // times that, so a width of 240 gives 360.
        int width = UtilsSize.pxToDp(activity, UtilsSize.getScreenWidth(activity) * 5 / 6.0F);
        assertEquals(width, loadedObject().width);
        assertEquals((int) (width * 1.5F), loadedObject().height);
    }

    @Test
    public void releaseAdAndReleaseAllAdReleaseShownAds() {
        assertFalse(mgr.releaseAd("k"));
        load("k");
        PlaceholderAd ad = loadedObject();
        assertTrue(mgr.showAdView("k", new FrameLayout(activity)));
        assertTrue(mgr.releaseAd("k"));
        assertTrue(ad.released);
        // Shown ads stay in pendingAds under their config until released. Releasing calls the
        // placeholder's release and empties that list.
        assertTrue(mgr.pendingAds.get(mgr.findConfig("k")).isEmpty());

        load("limited");
        PlaceholderAd other = loadedObject();
        assertTrue(mgr.showAdView("limited", new FrameLayout(activity)));
        assertTrue(mgr.releaseAllAd());
        assertTrue(other.released);
        assertTrue(mgr.pendingAds.get(mgr.findConfig("limited")).isEmpty());
    }
}
