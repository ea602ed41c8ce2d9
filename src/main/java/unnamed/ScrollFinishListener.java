package unnamed;

/**
 * Notified once when the gesture handler's scroll animation ends or is stopped.
 */
public interface ScrollFinishListener {
    void onScrollFinished();
}
