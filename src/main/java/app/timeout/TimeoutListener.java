package app.timeout;

/**
 * Told by TimeoutThread when its time runs out before the latch is released.
 */
public interface TimeoutListener {
    void onTimeout();
}
