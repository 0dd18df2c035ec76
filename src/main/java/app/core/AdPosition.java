package app.core;

import cm.tt.cmmediationchina.core.in.IMediationConfig;

/**
 * The fixed point of one ad in a config's grid.
 */
public class AdPosition extends PositionKey {
    public AdPosition(IMediationConfig config, int x, int y) {
        super(config, x, y);
    }

    public AdPosition(IMediationConfig config, PositionCursor cursor) {
        this(config, cursor.getX(), cursor.getY());
    }
}
