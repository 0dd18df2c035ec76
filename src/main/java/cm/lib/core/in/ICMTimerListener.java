package cm.lib.core.in;

public interface ICMTimerListener {
    /** tick counts the calls from 1. */
    void onComplete(long tick);
}
