package cm.tt.cmmediationchina.core.in;

/**
 * One ad unit of a network: its id, network, type and display settings.
 */
public interface IAdItem {
    String getAdID();

    String getAdPlatform();

    String getAdType();

    boolean soundEnable();

    boolean supportSplashEye();

    int getRefreshInterval();

    String getAdBannerSize();

    boolean isNeedMask();

    long getMaskTime();
}
