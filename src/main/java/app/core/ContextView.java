package app.core;

/**
 * What a ViewFactory creates.
 */
public interface ContextView {
}
