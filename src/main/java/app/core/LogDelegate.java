package app.core;

/**
 * Where a DelegatingLogger sends its lines.
 */
public interface LogDelegate {
    void log(int level, String tag, String message);
}
