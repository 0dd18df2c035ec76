/*
 * Runs a listener's onRun on a cached thread pool, then its onComplete on the main thread.
 */
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

public class CMThreadPool implements ICMThreadPool {
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void run(ICMThreadPoolListener listener) {
        mExecutor.execute(() -> {
            listener.onRun();
            // onComplete is posted only after onRun returns. If onRun throws, onComplete is never
            // posted.
            mHandler.post(listener::onComplete);
        });
    }
}
