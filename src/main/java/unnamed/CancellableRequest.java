package unnamed;

/**
 * A request that can be stopped, or run again from its first URL.
 */
public interface CancellableRequest {
    boolean isEnabled();

    void cancel();

    void restart();
}
