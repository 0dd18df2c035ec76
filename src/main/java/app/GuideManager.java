package app;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsSp;

/**
 * The home page's guide state (new user, drag label), stored in the preferences; listeners hear
 * each course animation start.
 */
public class GuideManager extends CMObserver<GuideListener> {
    private static final String KEY_NEW_USER = "guide_new_user";
    private static final String KEY_SHOW_DRAG_LABEL = "guide_show_drag_label";

    public boolean isNewUser() {
        return UtilsSp.getBoolean(KEY_NEW_USER, true);
    }

    public boolean isShowDragLabel() {
        return UtilsSp.getBoolean(KEY_SHOW_DRAG_LABEL, false);
    }

    public void startAnim() {
        notifyListener(GuideListener::onStartAnim);
    }
}
