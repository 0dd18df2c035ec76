package cm.tt.cmmediationchina.core.in;

import app.core.AdPosition;

/**
 * Told on the main thread when an ad of a key has loaded or has been closed.
 */
public interface IMediationMgrListener {
    default void onAdLoaded(IMediationConfig config, Object extra) {
    }

    default void onAdClosed(IMediationConfig config, Object extra) {
    }

    default void onAdClosed(IMediationConfig config, IAdItem item, AdPosition position, Object extra) {
    }
}
