/*
 * Holds listeners and runs a given action on each one, either on the calling thread or posted to
 * the main looper.
 */
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps listeners of type T and tells each of them, now or on the main thread.
 */
public class CMObserver<T> {
    public interface ICMObserverNotify<T> {
        void notify(T listener);
    }

    /**
     * Copy-on-write lets a listener add or remove listeners during notification. The running loop
     * keeps the list as it was when the loop began.
     */
    private final List<T> mListenerList = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void addListener(T listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // notification.
        if (listener != null && !mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }
    }

    public void removeListener(T listener) {
        mListenerList.remove(listener);
    }

    public void notifyListener(ICMObserverNotify<T> notify) {
        for (T listener : mListenerList) {
            notify.notify(listener);
        }
    }

    public void postNotifyListener(ICMObserverNotify<T> notify) {
        mHandler.post(() -> notifyListener(notify));
    }
}
