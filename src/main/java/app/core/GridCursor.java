package app.core;

/**
 * A point in a config's grid of ad items: row y, column x.
 */
public class GridCursor {
    private int x;
    private int y;

    public GridCursor(int x, int y) {
        moveTo(x, y);
    }

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
