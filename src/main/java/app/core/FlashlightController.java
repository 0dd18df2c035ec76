package app.core;

/**
 * The device's torch.
 */
public interface FlashlightController {
    boolean isOpen();

    void open();

    void close();
}
