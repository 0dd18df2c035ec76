package cm.tt.cmmediationchina;

import android.app.Application;

import cm.lib.CMLibFactory;
import cm.tt.cmmediationchina.platform.PlaceholderAdPlatform;

/**
 * Makes the ad manager (one per application) and the ad platforms it uses.
 */
public class CMMediationFactory {
    private static final CMMediationFactory sInstance = new CMMediationFactory();

    public static CMMediationFactory getInstance() {
        return sInstance;
    }

    public static Application getApplication() {
        return CMLibFactory.getApplication();
    }

    /** The ad platforms the manager loads through (a stand-in, see stubs/). */
    public Class<?>[] getPlatformClassArray() {
        return new Class<?>[]{PlaceholderAdPlatform.class};
    }

    /** A new instance of implementation, as type. */
    public <T> T createInstance(Class<T> type, Class<?> implementation) {
        try {
            return type.cast(implementation.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + implementation.getName(), e);
        }
    }

    /** The app's one instance of type, from the app's factory (IMediationMgr is a MediationMgr). */
    public <T> T createInstance(Class<T> type) {
        return CMLibFactory.getInstance().createInstance(type);
    }
}
