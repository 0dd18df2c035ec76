/*
 * Callbacks for ICMThreadPool with empty defaults, so a subclass overrides only the steps it
 * needs.
 */
package cm.lib.core.in;

public abstract class ICMThreadPoolListener {
    public void onRun() {
    }

    public void onComplete() {
    }
}
