package app;

/**
 * Told by GuideManager when the new-user or drag-label state changes and when a course animation
 * starts.
 */
public class GuideListener {
    public void onNewUserValueChange(boolean newUserValue) {
    }

    public void onStartAnim() {
    }

    public void onShowDragLabelValueChange(boolean showDragLabelValue) {
    }
}
