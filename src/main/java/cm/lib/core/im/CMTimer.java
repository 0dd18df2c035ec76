/*
 * A main-thread timer that calls a listener after a delay and can repeat it, passing a tick count
 * that starts at 1.
 */
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.in.ICMTimer;
import cm.lib.core.in.ICMTimerListener;

public class CMTimer implements ICMTimer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTask;

    @Override
    public void start(long delay, long period, ICMTimerListener listener) {
        // Cancelling first means one CMTimer drives at most one schedule.
        stop();
        mTask = new Runnable() {
            private long tick;

            @Override
            public void run() {
                listener.onComplete(++tick);
                // mTask == this stops a replaced or stopped task from rescheduling itself, e.g.
                // when the listener calls stop inside onComplete.
                if (period > 0 && mTask == this) {
                    mHandler.postDelayed(this, period);
                }
            }
        };
        mHandler.postDelayed(mTask, delay);
    }

    @Override
    public void stop() {
        if (mTask != null) {
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }
    }
}
