package cm.tt.cmmediationchina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import cm.tt.cmmediationchina.core.in.IMediationConfig;
import cm.tt.cmmediationchina.core.in.IMediationMgr;
import cm.tt.cmmediationchina.core.in.IMediationMgrListener;
import cm.tt.cmmediationchina.platform.PlaceholderAdPlatform;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad job through the manager the app's start made from the shipped ad_config.json. */
@RunWith(RobolectricTestRunner.class)
public class MediationJobTest {
    @Test
    public void homeAdIsRequestedLoadedAndShown() {
        IMediationMgr mgr = CMMediationFactory.getInstance().createInstance(IMediationMgr.class);
        List<String> loaded = new ArrayList<>();
        mgr.addListener(new IMediationMgrListener() {
            @Override
            public void onAdLoaded(IMediationConfig config, Object extra) {
                loaded.add(config.getAdKey());
            }
        });

        assertTrue(mgr.requestAdAsync("view_ad_main", "main_create"));
        assertFalse(mgr.isAdLoaded("view_ad_main"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("view_ad_main"), loaded);
        assertTrue(mgr.isAdLoaded("view_ad_main"));
        FrameLayout container = new FrameLayout(CMMediationFactory.getApplication());
        assertTrue(mgr.showAdView("view_ad_main", container));
        assertEquals(PlaceholderAdPlatform.WORD, ((TextView) container.getChildAt(0)).getText().toString());
    }
}
