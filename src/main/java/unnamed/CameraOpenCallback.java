package unnamed;

/**
 * Told on the main thread whether a camera could be opened.
 */
public interface CameraOpenCallback {
    void onOpened(CameraSession session);

    void onFailed();
}
