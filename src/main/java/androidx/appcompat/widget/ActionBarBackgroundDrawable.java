package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Paints the action bar background by delegating to drawables held by the container.
 */
public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        // When mIsSplit is false, mBackground is drawn and then mStackedBackground on top of it if
        // mIsStacked is set. When mIsSplit is true, only mSplitBackground is drawn.
        if (!container.mIsSplit) {
            Drawable background = container.mBackground;
            if (background != null) {
                background.draw(canvas);
            }
            Drawable stackedBackground = container.mStackedBackground;
            if (stackedBackground != null && container.mIsStacked) {
                stackedBackground.draw(canvas);
            }
            return;
        }
        Drawable splitBackground = container.mSplitBackground;
        if (splitBackground != null) {
            splitBackground.draw(canvas);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline follows mBackground or mSplitBackground under the same mIsSplit flag;
        // mStackedBackground never shapes it.
        if (!container.mIsSplit) {
            Drawable background = container.mBackground;
            if (background != null) {
                background.getOutline(outline);
            }
            return;
        }
        Drawable splitBackground = container.mSplitBackground;
        if (splitBackground != null) {
            splitBackground.getOutline(outline);
        }
    }

    /**
     * Alpha and color filter calls have no effect on this drawable.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
