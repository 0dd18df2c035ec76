package app.core;

/**
 * Watches the app's activities from the app's start; init() registers the watch.
 */
public interface AppForegroundListener {
    void init();
}
