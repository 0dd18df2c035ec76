package cm.tt.cmmediationchina.core.in;

import app.core.GridCursor;
import app.core.PositionKey;

/**
 * The config of one ad key: a grid of ad items (rows y, columns x) requested row by row, the
 * preferred part of the grid, the scenes it may be requested and shown in, and its impression limit.
 */
public interface IMediationConfig {
    String getAdKey();

    IAdItem getAdItem(PositionKey position);

    int getYSize();

    int getXSize(int y);

    int getPreferredY();

    int getPreferredX(int y);

    boolean isAdPointExist(GridCursor cursor);

    boolean isSupportRequestScene(String scene);

    boolean isSupportShowScene(String scene);

    /** False once today's impressions have reached the limit. */
    boolean canShowAd();

    /** Counts one impression of this key today. */
    void addImpression();
}
