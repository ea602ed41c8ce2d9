package unnamed;

/**
 * The app's queue of HTTP requests to its servers.
 */
public interface StorageManager {
    /** Whether requests are being run. */
    enum State {
        IDLE,
        BUSY
    }

    void enqueue(JsonHttpRequest request);

    State getState();
}
