package cm.lib;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the application and makes the app's shared objects: one instance per requested type. An
 * interface is made through the implementation registered for it, a class by its no-arg constructor.
 */
public class CMLibFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;

    private final Map<Class<?>, Class<?>> mImplementations = new HashMap<>();
    private final Map<Class<?>, Object> mInstances = new HashMap<>();

    /** A new application starts with none of the previous one's instances. */
    public static void setApplication(Application application) {
        sApplication = application;
        synchronized (sInstance) {
            sInstance.mInstances.clear();
        }
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static CMLibFactory getInstance() {
        return sInstance;
    }

    public synchronized <T> void register(Class<T> type, Class<? extends T> implementation) {
        mImplementations.put(type, implementation);
        mInstances.remove(type);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T createInstance(Class<T> type) {
        Object instance = mInstances.get(type);
        if (instance == null) {
            Class<?> implementation = mImplementations.containsKey(type) ? mImplementations.get(type) : type;
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No implementation of " + type.getName(), e);
            }
            mInstances.put(type, instance);
        }
        return (T) instance;
    }
}
