package app.core;

/**
 * Told by an ad platform when an ad it shows has been closed.
 */
public interface AdCloseListener {
    void onClose();
}
