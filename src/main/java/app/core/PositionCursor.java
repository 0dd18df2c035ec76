package app.core;

import cm.tt.cmmediationchina.core.in.IMediationConfig;

/**
 * A movable point in a config's grid, for looking up the point it stands on.
 */
public class PositionCursor extends PositionKey {
    public PositionCursor(IMediationConfig config) {
        this(config, 0, 0);
    }

    public PositionCursor(IMediationConfig config, int x, int y) {
        super(config, x, y);
    }

    public PositionCursor(IMediationConfig config, GridCursor cursor) {
        this(config, cursor.getX(), cursor.getY());
    }

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
