/*
 * Logging sink that can also answer whether a level and tag would be logged.
 */
package app.core;

public interface Logger {
    void log(int level, String tag, String message);

    boolean isLoggable(int level, String tag);
}
