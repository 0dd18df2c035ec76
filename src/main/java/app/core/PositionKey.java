package app.core;

import java.util.Objects;

import cm.tt.cmmediationchina.core.in.IMediationConfig;

/**
 * A point (x, y) in the grid of one config, used as a map key: keys of any subclass are equal
 * when they name the same config and point.
 */
public abstract class PositionKey {
    protected final IMediationConfig config;
    protected int x;
    protected int y;

    protected PositionKey(IMediationConfig config, int x, int y) {
        this.config = config;
        this.x = x;
        this.y = y;
    }

    public IMediationConfig getConfig() {
        return config;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PositionKey)) {
            return false;
        }
        PositionKey other = (PositionKey) o;
        return x == other.x && y == other.y && Objects.equals(config, other.config);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(config, x, y);
    }
}
