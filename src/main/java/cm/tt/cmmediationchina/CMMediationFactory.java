package cm.tt.cmmediationchina;

import android.app.Application;

import cm.lib.CMLibFactory;
import cm.tt.cmmediationchina.core.im.MediationMgr;
import cm.tt.cmmediationchina.core.in.IMediationMgr;
import cm.tt.cmmediationchina.platform.PlaceholderAdPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the ad manager (one per application) and the ad platforms it uses.
 */
public class CMMediationFactory {
    private static final CMMediationFactory sInstance = new CMMediationFactory();

    private final Map<Class<?>, Object> mInstances = new HashMap<>();
    private Application mApplication;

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

    /** The one instance of type for the current application (IMediationMgr is a MediationMgr). */
    public synchronized <T> T createInstance(Class<T> type) {
        Application application = getApplication();
        if (application != mApplication) {
            // The instances belong to the application they were made for.
            mInstances.clear();
            mApplication = application;
        }
        Object instance = mInstances.get(type);
        if (instance == null) {
            instance = createInstance(type, type == IMediationMgr.class ? MediationMgr.class : type);
            mInstances.put(type, instance);
        }
        return type.cast(instance);
    }
}
