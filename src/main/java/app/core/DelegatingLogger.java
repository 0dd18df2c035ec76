/*
 * Forwards every log call unchanged to the LogDelegate fixed at construction, which must not be
 * null; isLoggable answers true for every level and tag.
 */
package app.core;

public class DelegatingLogger implements Logger {
    public final LogDelegate delegate;

    public DelegatingLogger(final LogDelegate delegate) {
        Checks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void log(final int level, final String tag, final String message) {
        this.delegate.log(level, tag, message);
    }

    @Override
    public boolean isLoggable(final int level, final String tag) {
        return true;
    }

}
