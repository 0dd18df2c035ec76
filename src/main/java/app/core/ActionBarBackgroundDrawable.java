package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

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
        // When l is false, i is drawn and then j on top of it if m is set. When l is true, only k
        // is drawn.
        if (!actionBarContainer.l) {
            Drawable drawable = actionBarContainer.i;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            ActionBarContainer actionBarContainer2 = this.container;
            Drawable drawable2 = actionBarContainer2.j;
            if (drawable2 != null && actionBarContainer2.m) {
                drawable2.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable3 = actionBarContainer.k;
        if (drawable3 != null) {
            drawable3.draw(canvas);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        // The outline follows i or k under the same l flag; j never shapes it.
        if (!actionBarContainer.l) {
            Drawable drawable = actionBarContainer.i;
            if (drawable != null) {
                drawable.getOutline(outline);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.k;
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
