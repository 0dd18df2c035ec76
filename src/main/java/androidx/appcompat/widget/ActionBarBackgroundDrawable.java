package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

/**
 * Paints the action bar background by delegating to drawables held by the container.
 */
public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // When mIsSplit is false, mBackground is drawn and then mStackedBackground on top of it if
        // mIsStacked is set. When mIsSplit is true, only mSplitBackground is drawn.
        if (!actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mBackground;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            ActionBarContainer actionBarContainer2 = this.container;
            Drawable drawable2 = actionBarContainer2.mStackedBackground;
            if (drawable2 != null && actionBarContainer2.mIsStacked) {
                drawable2.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable3 = actionBarContainer.mSplitBackground;
        if (drawable3 != null) {
            drawable3.draw(canvas);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        // The outline follows mBackground or mSplitBackground under the same mIsSplit flag;
        // mStackedBackground never shapes it.
        if (!actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mBackground;
            if (drawable != null) {
                drawable.getOutline(outline);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.mSplitBackground;
        if (drawable2 != null) {
            drawable2.getOutline(outline);
        }
    }

    /**
     * Alpha and color filter calls have no effect on this drawable.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
