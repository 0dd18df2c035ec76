package cm.lib.core.in;

public interface ICMThreadPool {
    /** Runs the listener's onRun on a pool thread, then its onComplete on the main thread. */
    void run(ICMThreadPoolListener listener);
}
