package app.core;

/**
 * What a ViewFactory is given to create a view.
 */
public interface ViewParams {
}
