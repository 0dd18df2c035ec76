/*
 * Defines an action mode whose subclasses supply the menu, menu inflater, custom view, title and
 * subtitle, and can finish or invalidate the mode. The base class itself stores only a tag and a
 * title-visible flag. The nested callback interface receives create, prepare, item-click and
 * destroy events, with the mode passed as the first argument.
 */
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {
    /**
     * Only stored and returned here; nothing in this class applies it to a view, and it starts
     * false.
     */
    public boolean titleVisible;

    public Object tag;

    public interface ActionModeCallback {
        boolean onActionItemClicked(ActionModeBase actionMode, MenuItem menuItem);

        boolean onCreateActionMode(ActionModeBase actionMode, Menu menu);

        void onDestroyActionMode(ActionModeBase actionMode);

        boolean onPrepareActionMode(ActionModeBase actionMode, Menu menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public Object getTag() {
        return this.tag;
    }

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public boolean isTitleVisible() {
        return this.titleVisible;
    }

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleRes(int resId);
}
